/*
 * Supplies the community screen: newInstance builds a new CommunityFragmentKt and fragmentClass
 * reports that same class, so the two always agree.
 */
package com.valrinor.hscommunity

import androidx.fragment.app.Fragment
import com.valrinor.hscommunity.mvi.view.CommunityFragmentKt
import com.talvario.interfaces.IFragmentProvider

class CommunityFragmentProvider : IFragmentProvider {

    override fun newInstance(): Fragment {
        return CommunityFragmentKt()
    }

    override fun fragmentClass(): Class<out Fragment> {
        return CommunityFragmentKt::class.java
    }
}
