/*
 * Each call builds a new instance, and the router and the API are exposed only as Any.
 */
package com.valrinor.hsprofile

import com.talvario.interfaces.IFragmentProvider

object ProfileAppModule {

    fun profileRouter(): Any = HSProfileRouterImpl()

    fun profileApi(): Any = HSProfileApiImpl()

    fun myProfileFragmentProvider(): IFragmentProvider = MyProfileFragmentProvider()
}
