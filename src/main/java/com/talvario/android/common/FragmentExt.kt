/*
 * Removes the fragment through the parent's child manager, or else the activity's, and does
 * nothing when neither exists.
 */
package com.talvario.android.common

import androidx.fragment.app.Fragment

fun Fragment.detachSelf() {
    val manager =
        this.parentFragment?.childFragmentManager ?: this.activity?.supportFragmentManager
    manager?.let {
        it.beginTransaction()
            .remove(this)
            .also {
                // Lets the removal go through even after state has been saved.
                it.commitAllowingStateLoss()
            }
    }
}
