/*
 * Adapts a ComponentActivity into a zero-argument function that returns its ViewModelStore,
 * fetched from the activity on every call.
 */
package com.talvario.valrinor.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
