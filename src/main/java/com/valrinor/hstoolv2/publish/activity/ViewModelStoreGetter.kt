/*
 * No-argument function that returns the wrapped activity's ViewModelStore, looked up on each call.
 */
package com.valrinor.hstoolv2.publish.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreGetter(private val activity: ComponentActivity) :
    () -> ViewModelStore by { activity.viewModelStore }
