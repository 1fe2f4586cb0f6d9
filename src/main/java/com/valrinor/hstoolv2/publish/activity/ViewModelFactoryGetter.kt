/*
 * Supplies the activity's default ViewModelProvider.Factory through a no-argument function,
 * reading it again on each call.
 */
package com.valrinor.hstoolv2.publish.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryGetter(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory by { activity.defaultViewModelProviderFactory }
