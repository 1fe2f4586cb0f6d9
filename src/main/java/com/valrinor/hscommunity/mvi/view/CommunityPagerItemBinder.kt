/*
 * Exposes the pager item's generated bind call as a plain View-to-binding function, for a view
 * that is already inflated.
 */
package com.valrinor.hscommunity.mvi.view

import android.view.View
import com.valrinor.hscommunity.databinding.FragmentCommunityPagerItemBinding

internal object CommunityPagerItemBinder : (View) -> FragmentCommunityPagerItemBinding {
    override fun invoke(view: View): FragmentCommunityPagerItemBinding =
        FragmentCommunityPagerItemBinding.bind(view)
}
