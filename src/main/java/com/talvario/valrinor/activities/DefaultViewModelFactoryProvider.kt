/*
 * Adapts a ComponentActivity into a zero-argument function that returns the activity's default
 * ViewModel factory, read afresh on each call.
 */
package com.talvario.valrinor.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
