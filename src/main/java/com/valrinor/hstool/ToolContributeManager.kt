/*
 * Tracks which contest a design is being made for and submits that design to the contest. Contest
 * extras live in memory through preContribution. When a design is saved,
 * considerSuggestContribution also writes them to the DB cache under a key per design and offers a
 * popup. Later, getValidPendingContributeContestExtras reads that cache entry back and keeps it
 * only while the contest is in progress. On a successful submit, contribution clears both stores,
 * shows a success popup and posts a ContestPublishEvent.
 */
package com.valrinor.hstool

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.common.HSRemoteExceptionHandler
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.ContestPublishEvent
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.valrinor.hscontestapi.IHSContestApi
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.UserActionType
import com.valrinor.hstoolapi.model.ToolContestExtras
import com.valrinor.hstoolv1.contribution.ToolV1ContributionRequest
import com.valrinor.hstoolv1.contribution.ToolV1ContributionSuccessPopupView
import com.valrinor.hstoolv1.contribution.ToolV1SuggestContributionPopupView
import com.valrinor.hstoolv2.R
import com.talvario.commonview.xpopup.XPopup
import com.talvario.commonview.xpopup.enums.PopupAnimation
import com.talvario.android.common.ApiCenter
import com.talvario.android.network.sendRaw
import com.talvario.appinfo.AppGlobals
import com.talvario.base.utils.ActivityHelper
import com.talvario.cache.CacheManager
import com.talvario.commonview.CommonWidgetManager
import com.talvario.network.interf.IMtopResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ToolContributeManager {

    /**
     * Contest the current tool session is aimed at, or null; shared by preContribution,
     * clearCurrentContestExtras and considerSuggestContribution.
     */
    private var contestExtras: ToolContestExtras? = null

    /**
     * A null argument clears the held extras, so each call fully replaces the previous session's
     * contest.
     */
    fun preContribution(contestExtras: ToolContestExtras?) {
        if (contestExtras != null) {
            this.contestExtras = contestExtras
        } else {
            clearCurrentContestExtras()
        }
    }

    fun clearCurrentContestExtras() {
        contestExtras = null
    }

    fun getCurrentContributeContestExtras(): ToolContestExtras? {
        return contestExtras
    }

    /**
     * Key example: designId "42" gives "DESIGN_WITH_CONTEST_42", the same key the clear and get
     * methods build, so all three must keep this format.
     */
    fun setPendingContributeContestExtras(designId: String, toolContestExtras: ToolContestExtras) {
        val key = "DESIGN_WITH_CONTEST_$designId"
        CacheManager.getDBCache().setCache(key, JSON.toJSONString(toolContestExtras))
    }

    fun clearPendingContributeContestExtras(designId: String) {
        val key = "DESIGN_WITH_CONTEST_$designId"
        CacheManager.getDBCache().removeCache(key)
    }

    /**
     * Returns the cached extras only when the contest can be fetched and its status reports in
     * progress; otherwise it returns null.
     */
    suspend fun getValidPendingContributeContestExtras(designId: String): ToolContestExtras? {
        try {
            val key = "DESIGN_WITH_CONTEST_$designId"
            // The cast accepts a missing entry as null; a null parse result then returns early
            // below.
            val cache = CacheManager.getDBCache().getCache(key) as String?

            val contestExtras = JSON.parseObject(cache, ToolContestExtras::class.java) ?: return null

            val apiContest = ApiCenter.apiMap[IHSContestApi::class.java] as IHSContestApi

            val contest = apiContest.getContest(contestExtras.id)

            // A null status also yields null, so an unknown state counts as not in progress.
            return contest.status?.let {
                if (it.isInProgress()) {
                    contestExtras
                } else {
                    null
                }
            }

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        return null
    }

    /**
     * Assumes it may be called off the main thread, because every UI step is switched to
     * Dispatchers.Main.
     */
    suspend fun contribution(designId: String, contestId: String, caseFrom: Int) {
        try {
            withContext(Dispatchers.Main) {
                HSLoadingDialog.show()
            }

            val response: IMtopResponse = ToolV1ContributionRequest(contestId, designId, caseFrom).sendRaw()
            // If the API call is not a success and nothing is thrown, no popup is shown and the
            // stores are left in place.
            if (response.isApiSuccess) {
                // Both the per-design cache entry and the in-memory extras are dropped, so the
                // design is not suggested for this contest again.
                clearPendingContributeContestExtras(designId)
                clearCurrentContestExtras()

                // A failed contest fetch gives null here, so the success popup still opens without
                // contest details.
                val contest = try {
                    val apiContest = ApiCenter.apiMap[IHSContestApi::class.java] as IHSContestApi
                    apiContest.getContest(contestId)
                } catch (throwable: Throwable) {
                    null
                }

                withContext(Dispatchers.Main) { onContributeSuccess(contest, designId) }
            }
        } catch (throwable: Throwable) {
            // For the four known business error codes the lambda shows a matching toast and
            // returns true. For any other code it returns false.
            HSRemoteExceptionHandler.getInstance().handleException(throwable) { errorCode ->

                if (errorCode == "FAIL_BIZ_CONTEST_ALREADY_ENTERED") {
                    CommonWidgetManager.defaultToastKit().showShort(
                        AppGlobals.getApplication()
                            .getString(R.string.contest_submit_failed_already_entered)
                    )
                    return@handleException true
                }

                if (errorCode == "FAIL_BIZ_CONTEST_CAN_NOT_FOUND") {
                    CommonWidgetManager.defaultToastKit().showShort(
                        AppGlobals.getApplication().getString(R.string.contest_submit_failed_not_exist)
                    )
                    return@handleException true
                }

                if (errorCode == "FAIL_BIZ_CONTEST_IS_OVERDUE") {
                    CommonWidgetManager.defaultToastKit().showShort(
                        AppGlobals.getApplication().getString(R.string.contest_submit_failed_expired)
                    )
                    return@handleException true
                }

                if (errorCode == "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR") {
                    CommonWidgetManager.defaultToastKit().showShort(
                        AppGlobals.getApplication().getString(R.string.design_edit_failed_not_exist)
                    )
                    return@handleException true
                }

                false
            }
        } finally {
            // Runs on success, on failure and on exceptions, so the loading dialog shown above is
            // always hidden.
            withContext(Dispatchers.Main) {
                HSLoadingDialog.hide()
            }
        }
    }

    fun onContributeSuccess(contestInfoModel: ContestInfoModel?, designId: String?) {
        val currentActivity = ActivityHelper.getCurrentActivity()
        // The popup and the ACTION_CONTRIBUTE count need a current activity; without one both are
        // skipped.
        if (currentActivity != null) {
            val popupView = ToolV1ContributionSuccessPopupView(currentActivity, contestInfoModel)
            XPopup.Builder(currentActivity)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(popupView)
                .show()

            val apiProfile = ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi
            apiProfile.countUserAction(UserActionType.ACTION_CONTRIBUTE)
        }

        // Posted even when there is no activity, so listeners learn of the publish regardless.
        HSBus.post(ContestPublishEvent())
    }

    fun considerSuggestContribution(designId: String?) {
        val contestExtras = this.contestExtras
        if (contestExtras != null && !designId.isNullOrEmpty()) {
            // The extras are persisted before the popup, so the pending link to the contest
            // survives even if no activity is available to show it.
            setPendingContributeContestExtras(designId, contestExtras)
            val currentActivity = ActivityHelper.getCurrentActivity()
            if (currentActivity != null) {
                val popupView = ToolV1SuggestContributionPopupView(currentActivity, designId)
                XPopup.Builder(currentActivity)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(popupView)
                    .show()
            }
        }
    }

}
