/*
 * Defines cache settings: implementers supply cacheKey and invalidKey, while cacheEnable and
 * refreshKey have default values.
 */
package com.talvario.android.paging

interface IMediatorCacheProvider<Key> {
    /**
     * 不为空即启用缓存
     */
    val cacheKey: String?
    val cacheEnable: Boolean
        get() = cacheKey.isNullOrEmpty().not()

    /**
     * 数据失效key
     */
    val invalidKey: Key

    /**
     * 刷新id 若为空 刷新时从[invalidKey]重新请求
     */
    val refreshKey: Key?
        get() = null
}
