/*
 * Each call builds a new router or API instance, typed as Any.
 */
package com.valrinor.hstool

object ToolAppModule {
    fun toolRouter(): Any = HSToolRouterImpl()

    fun toolApi(): Any = HSToolApiImpl()
}
