/*
 * Creates the style label list fragment shown inside a selector dialog, wiring it to a
 * StyleSelectedCallback that receives the activity, the current selection and that dialog.
 */
package com.valrinor.hstoolv2.publish.activity

import androidx.fragment.app.Fragment

import com.allemex.businessimpl.common.HSSelectorDialog
import com.valrinor.hstoolv2.publish.fragment.SelectableLabelListFragment
import com.valrinor.hstoolv2.publish.model.LabelResponseBean

class StyleListFactory(
    private val selected: LabelResponseBean.LabelBean?,
    private val activity: WebEditActivity
) : (HSSelectorDialog) -> Fragment {
    /**
     * The same selected bean goes to both the fragment and the callback, and the callback uses it
     * only for event tracking.
     */
    override fun invoke(dialog: HSSelectorDialog): Fragment =
        SelectableLabelListFragment.newInstance(
            "designStyler",
            selected,
            StyleSelectedCallback(activity, selected, dialog)
        )
}
