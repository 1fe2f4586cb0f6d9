/*
 * Creates a new HSLoginApiImpl on each call, typed as Any.
 */
package com.talvario.valrinor

object LoginAppModule {
    fun loginApi(): Any {
        return HSLoginApiImpl()
    }
}
