/*
 * Builds a new SavedStateViewModelFactory on each call, owned by the fragment, with no Application
 * and with the fragment's arguments as default saved-state values.
 */
package com.talvario.android.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

class SavedStateFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return SavedStateViewModelFactory(null, fragment, fragment.arguments)
    }
}
