/*
 * Each factory function builds a new instance on every call. Most return Any, so callers must cast
 * to the expected interface, while the fragment provider is typed.
 */
package com.valrinor.hsdesign

import com.talvario.interfaces.IFragmentProvider

object DesignAppModule {
    fun designSurveyApi(): Any = HSDesignSurveyApiImpl()

    fun designRoomApi(): Any = HSDesignRoomApiImpl()

    fun designDesignContestApi(): Any = HSDesignContestApiImpl()

    fun contestApi(): Any = HSContestApiImpl()

    fun contestRouter(): Any = HSContestRouter()

    fun designFragmentProvider(): IFragmentProvider = DesignerFragmentProvider()
}
