/*
 * Exposes the activity's ViewModelStore as a no-argument function, reading the property again on
 * each call.
 */
package com.valrinor.hstoolv2.publish.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
