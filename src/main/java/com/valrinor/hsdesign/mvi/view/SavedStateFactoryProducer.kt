package com.valrinor.hsdesign.mvi.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

// Supplies a SavedStateViewModelFactory backed by the fragment and its arguments.
class SavedStateFactoryProducer(private val fragment: Fragment) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // A new factory is built on each call. A null application means AndroidViewModel
        // subclasses cannot be created, and null arguments give an empty default state.
        return SavedStateViewModelFactory(null, fragment, fragment.arguments)
    }
}
