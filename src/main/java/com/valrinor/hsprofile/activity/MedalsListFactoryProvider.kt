/*
 * Supplies the activity's default view-model factory on demand, reading it from the activity at
 * each call.
 */
package com.valrinor.hsprofile.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MedalsListFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
