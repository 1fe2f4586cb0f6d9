/*
 * Hands out the community design API, design router and fragment provider; each call builds a
 * fresh instance.
 */
package com.valrinor.hscommunity

import com.talvario.interfaces.IFragmentProvider

object CommunityAppModule {

    fun designApi(): Any {
        return HSDesignAPIImpl()
    }

    fun designRouter(): Any {
        return HSDesignRouterImpl()
    }

    fun communityFragmentProvider(): IFragmentProvider {
        return CommunityFragmentProvider()
    }
}
