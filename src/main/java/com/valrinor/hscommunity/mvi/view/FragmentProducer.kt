/*
 * A function that returns the fragment given at construction on every call.
 */
package com.valrinor.hscommunity.mvi.view

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
