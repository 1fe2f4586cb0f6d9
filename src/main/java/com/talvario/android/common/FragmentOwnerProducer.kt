/*
 * Wraps a fixed Fragment as a producer that returns it on every call.
 */
package com.talvario.android.common

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
