/*
 * Collects nullable HTML strings from a flow, renders each non-null one into two description
 * views, then shows different views depending on the view model's isGuest flag.
 */
package com.valrinor.hsprofile.activity

import android.view.View
import androidx.core.text.HtmlCompat
import com.valrinor.hsdesigncore.utils.setTextViewStyles
import kotlinx.coroutines.flow.FlowCollector

class MedalsListBadgeCollector(private val activity: MedalsListActivity) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        value?.let {
            activity.binding.tvBadgeSystemDescription.text = HtmlCompat.fromHtml(value , HtmlCompat.FROM_HTML_MODE_COMPACT)
            activity.binding.tvMedelDescription.text = HtmlCompat.fromHtml(value , HtmlCompat.FROM_HTML_MODE_COMPACT)
            // When isGuest is true, only the user section is made visible; otherwise the star, the
            // title (styled with three colour strings) and the description appear.
            if (activity.viewModel.isGuest) {
                activity.binding.llUser.visibility = View.VISIBLE
            } else {
                activity.binding.ivStar.visibility = View.VISIBLE
                activity.binding.tvBadgeSystem.visibility = View.VISIBLE
                activity.binding.tvBadgeSystem.setTextViewStyles("#EEEEEE", "#FFD469" , "#FF9331")
                activity.binding.tvBadgeSystemDescription.visibility = View.VISIBLE
            }
        }
    }
}
