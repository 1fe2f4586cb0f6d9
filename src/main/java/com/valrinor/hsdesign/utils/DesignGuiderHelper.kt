package com.valrinor.hsdesign.utils

import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment

/** Runs a guide step once the fragment's view has been laid out, and only while the fragment is still shown. */
object DesignGuiderHelper {
    fun trigger(fragment: Fragment, action: () -> Unit) {
        fragment.view?.doOnLayout { if (fragment.isAdded && fragment.view != null) action() }
    }
}
