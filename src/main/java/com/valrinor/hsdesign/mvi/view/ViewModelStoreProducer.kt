package com.valrinor.hsdesign.mvi.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Resolves the ViewModelStore of the owner returned by ownerProducer.
class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    (() -> ViewModelStore) {
    /**
     * The owner is resolved on every call rather than cached, so the store can be resolved lazily.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
