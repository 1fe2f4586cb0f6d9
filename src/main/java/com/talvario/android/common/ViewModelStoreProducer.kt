/*
 * Reads the store from ownerProducer at each call, so owner lookup is deferred;
 * FragmentOwnerProducer fits as the ownerProducer.
 */
package com.talvario.android.common

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
