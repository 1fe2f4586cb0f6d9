/*
 * Builds the UI state for a user's design list item and its draft entry. DraftBean.toUiState
 * copies the latest draft's fields into a UserDraftUiState and gets its label from getDraftString,
 * which needs a current activity to load the text. UserDesignItemUiState carries display data and
 * the callbacks the UI calls for likes, exposure, edits, deletion and publishing. It also works
 * out from contest status whether editing is allowed.
 */
package com.valrinor.hsprofile.state

import com.valrinor.hsdesignapi.model.DraftBean
import com.valrinor.hsprofile.R
import com.talvario.base.utils.ActivityHelper
import androidx.annotation.Keep
import com.valrinor.hsdesignapi.model.Contest
import com.valrinor.hsdesignapi.model.DesignSnapshot
import com.valrinor.hsdesigncore.model.LikeStatusModel
import java.io.Serializable

/**
 * Each latestDraft field becomes null when there is no latest draft, and unViewRender counts only
 * when it is exactly true, so null gives false.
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
    // No resource can be loaded without a current activity, so the label falls back to empty.
    val currentActivity = ActivityHelper.getCurrentActivity() ?: return ""
    return currentActivity.getString(R.string.hs_draft_design_for_posting, bean.draftCount ?: "")
}

@Keep
data class UserDesignItemUiState(
    val id: String,
    val caseFrom: Int = 2,
    val isMine: Boolean,
    val uid: String,
    val avatar: String,
    val userName: String,
    val status: Int,
    val toolVersion: String,
    val image: String,
    val title: String,
    val description: String,
    val isFeatured: Boolean,
    val commentCount: String,
    val valrinorId: String?,
    val liked: Boolean,
    val likeCount: String,
    val contestUiState: UserDesignItemContestUiState?,
    val editAvailable: Boolean,
    val interactOperationAvailable: Boolean,
    val draft: UserDraftUiState?,
    val hasDraft: Boolean?,
    val onLikeClick: () -> LikeStatusModel,
    val onExposure: (() -> Unit)?,
    val onAccessed: () -> Unit,
    val toSnapshot: () -> DesignSnapshot,
    val onDeleteClick: () -> Unit,
    val onRerenderClick: () -> Unit,
    val onEditDesignClick: () -> Unit,
    val onEditMetaClick: () -> Unit,
    val onPublishClick: () -> Unit,
    val beforeDesignClick: (() -> Unit)?,
    val beforeContestClick: (() -> Unit)?,
    val beforeCommentClick: (() -> Unit)?,
    val beforeLikeClick: (() -> Unit)?,
    val beforeEditClick: (() -> Unit)?,
    val renderStatus: Int,
) : Serializable {

    // caseFrom 2 marks a design created in the app
    val isAppDesign: Boolean
        get() = caseFrom == 2

    /**
     * With no contest, editing is allowed; otherwise Contest.canEdit decides from the contest
     * status, which may be null.
     */
    val isEditAvailableAboutContest: Boolean
        get() = contestUiState?.let { Contest.canEdit(it.status) } ?: true
}
