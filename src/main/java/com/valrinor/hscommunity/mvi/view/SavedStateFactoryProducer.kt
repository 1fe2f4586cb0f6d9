/*
 * Builds a new SavedStateViewModelFactory on each call, passing no Application and using the
 * fragment's arguments as the default saved state.
 */
package com.valrinor.hscommunity.mvi.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

internal class SavedStateFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        SavedStateViewModelFactory(null, fragment, fragment.arguments)
}
