/*
 * Builds the style list fragment shown inside an HSSelectorDialog. It wires in a
 * ChooseStyleResultHandler that receives the same dialog and selection, so the handler can close
 * the dialog after a choice.
 */
package com.valrinor.hstoolv2.publish.activity

import androidx.fragment.app.Fragment
import com.allemex.businessimpl.common.HSSelectorDialog
import com.valrinor.hstoolv2.publish.fragment.SelectableLabelListFragment
import com.valrinor.hstoolv2.publish.model.LabelResponseBean.LabelBean

class ChooseStyleListFactory(
    val selected: LabelBean?,
    val activity: PublishActivity
) : (HSSelectorDialog) -> Fragment {
    override fun invoke(dialog: HSSelectorDialog): Fragment {
        // The current selection is passed along with the designStyler key.
        return SelectableLabelListFragment.newInstance(
            "designStyler",
            selected,
            ChooseStyleResultHandler(activity, selected, dialog)
        )
    }
}
