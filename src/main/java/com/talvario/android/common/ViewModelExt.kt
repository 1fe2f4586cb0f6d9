package com.talvario.android.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/** ViewModel of the owner's store made by a saved-state factory seeded with this fragment's arguments. */
inline fun <reified VM : ViewModel> Fragment.savedStateViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = FragmentOwnerProducer(this)
): Lazy<VM> = createViewModelLazy(VM::class, ViewModelStoreProducer(ownerProducer), factoryProducer = SavedStateFactoryProducer(this))

/** The implementation registered in ApiCenter for T; it must have been put. */
inline fun <reified T> sharedApp(): T = ApiCenter.get(T::class.java)!!
