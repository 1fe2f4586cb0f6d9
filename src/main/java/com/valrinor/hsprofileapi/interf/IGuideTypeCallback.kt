/*
 * Callback reporting which one of three guide types applies.
 */
package com.valrinor.hsprofileapi.interf

interface IGuideTypeCallback {

    fun onGuideType(guideType: GuideType)

    enum class GuideType {
        None,
        OldTool,
        NewTool
    }
}
