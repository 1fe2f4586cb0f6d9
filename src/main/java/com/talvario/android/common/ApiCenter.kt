/*
 * Process-wide registry mapping a Class key to one implementation object. put replaces any earlier
 * entry for that key, and every getter looks up by the exact Class and casts without checking.
 */
package com.talvario.android.common

object ApiCenter {
    @JvmField
    val _apiMap = mutableMapOf<Class<*>, Any>()
    val apiMap: Map<Class<*>, Any>
        get() = _apiMap

    @JvmStatic
    fun put(key: Class<*>, api: Any) {
        _apiMap[key] = api
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(clazz: Class<T>): T {
        return apiMap[clazz] as T
    }

    inline fun <reified T> get(): T = get(T::class.java)

    inline fun <reified T> of(): T = get(T::class.java)

    /** The registered implementation of clazz; it must have been put. */
    @JvmStatic
    fun <T> getApi(clazz: Class<T>): T = get(clazz)
}
