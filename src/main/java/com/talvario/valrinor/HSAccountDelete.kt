/*
 * Two steps of account deletion, each run behind a loading dialog. unRegisterCheck asks the server
 * whether the account may be deleted. A refusal because of a subscription opens a dialog that
 * leads to the store's subscription page. unRegister sends the delete request, clears the stored
 * history and session, closes all activities and navigates to the index page with needLogin set.
 */
package com.talvario.valrinor

import com.allemex.businessimpl.common.utils.GooglePlayUtils
import com.allemex.businessimpl.widget.HSConfirmDialog
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.businessimpl.widget.HSToast
import com.talvario.android.common.stringRes
import com.talvario.android.network.sendRaw
import com.talvario.base.utils.ActivityHelper
import com.talvario.valrinor.requests.HSAccountDeleteCheckRequest
import com.talvario.valrinor.requests.HSAccountDeleteRequest
import com.talvario.network.exception.TalvarioRemoteException
import com.talvario.network.interf.IMtopResponse
import com.talvario.utils.NavUtils

object HSAccountDelete {


    suspend fun unRegisterCheck(): Boolean {
        // This stays false whenever the request throws, so any failure reads as not allowed.
        var result = false
        HSLoadingDialog.show()
        try {
            val request = HSAccountDeleteCheckRequest()
            result = (request.sendRaw() as IMtopResponse).isApiSuccess
        } catch (e: Throwable) {
            // Only this business error code shows the subscription dialog. Every other throwable
            // shows a generic server error toast.
            if ((e is TalvarioRemoteException) && e.code == "FAIL_BIZ_USER_IS_IN_SUBSCRIPTION") {
                showSubscriptionTipDialog()
            } else {
                HSToast.showShort(R.string.common_error_server_wrong_try_again)
            }
        }
        HSLoadingDialog.hide()
        return result
    }

    fun showSubscriptionTipDialog() {
        HSConfirmDialog.Builder()
            .setTitle(stringRes(R.string.hs_cancle_subcribe))
            .setMessage(stringRes(R.string.hs_cancel_subcribe_desc))
            .setConfirmText(stringRes(R.string.hs_account_go_store))
            .setOnConfirm { GooglePlayUtils.toSubsManager() }
            .setOnCancel {}
            .build(ActivityHelper.getCurrentActivity()).show()
    }

    suspend fun unRegister(): Boolean {
        HSLoadingDialog.show()
        // The response is not inspected, so success means only that sendRaw did not throw.
        return try {
            val request = HSAccountDeleteRequest()
            request.sendRaw()
            HSHistoryLogin.clearHistoryLoginInfo()
            HSLogin.getInstance().logout()
            // With no current activity, the method skips closing and navigating but still returns
            // true.
            ActivityHelper.getCurrentActivity()?.let { currentActivity ->
                ActivityHelper.finishAll()
                NavUtils.nav(
                    currentActivity,
                    "valrinor://m.valrinor.com/index?needLogin=true",
                    "tab",
                    "design"
                )
            }
            true
        } catch (throwable: Throwable) {
            return false
        } finally {
            // This runs after both the true and false returns.
            HSLoadingDialog.hide()
        }
    }
}
