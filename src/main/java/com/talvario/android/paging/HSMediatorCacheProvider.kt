/*
 * Int-keyed cache provider that uses Integer.MAX_VALUE as its invalid key.
 */
package com.talvario.android.paging

class HSMediatorCacheProvider(override val cacheKey: String?):
        IMediatorCacheProvider<Int> {

    override val invalidKey: Int
        get() = Integer.MAX_VALUE
}
