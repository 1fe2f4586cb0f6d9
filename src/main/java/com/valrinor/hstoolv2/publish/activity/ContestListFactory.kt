/*
 * Builds the contest list fragment shown inside a selector dialog, wiring it to a
 * ContestSelectedCallback that holds the activity and that same dialog.
 */
package com.valrinor.hstoolv2.publish.activity

import androidx.fragment.app.Fragment

import com.allemex.businessimpl.common.HSSelectorDialog
import com.valrinor.hstoolv2.publish.fragment.SelectableContestListFragment

class ContestListFactory(
    private val selectedId: String,
    private val activity: WebEditActivity
) : (HSSelectorDialog) -> Fragment {
    /**
     * selectedId is passed as the preselected contest, and the "v5" string is handed over
     * unchanged.
     */
    override fun invoke(dialog: HSSelectorDialog): Fragment =
        SelectableContestListFragment.newInstance(
            "v5",
            selectedId,
            ContestSelectedCallback(activity, dialog)
        )
}
