package com.valrinor.hsprofile.state

import com.valrinor.hsdesignapi.model.DraftBean
import com.valrinor.hsprofile.R
import com.talvario.base.utils.ActivityHelper

/**
 * Maps fields by position, so their order must match the UserDraftUiState constructor; a null
 * unViewRender becomes false.
 */
fun DraftBean.toUiState(): UserDraftUiState {
    return UserDraftUiState(
        latestDraft?.id,
        getDraftString(this),
        hasDraft,
        latestDraft?.jumpUrl,
        draftCount,
        latestDraft?.image,
        unViewRender == true
    );
}

fun getDraftString(bean: DraftBean): String {
    // Returns an empty string when no activity is current, since the localized text needs a
    // Context.
    val currentActivity = ActivityHelper.getCurrentActivity() ?: return ""
    return currentActivity.getString(R.string.hs_draft_design_for_posting, bean.draftCount ?: "")
}
