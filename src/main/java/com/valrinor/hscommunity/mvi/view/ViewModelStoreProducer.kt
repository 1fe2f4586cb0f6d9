/*
 * Resolves the owner lazily: each call invokes the owner producer again and returns that owner's
 * ViewModelStore.
 */
package com.valrinor.hscommunity.mvi.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
