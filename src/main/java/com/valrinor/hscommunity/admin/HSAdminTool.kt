/*
 * Shows admin selection dialogs over the current activity and, once an option is picked, sends a
 * feature or hero request in appScope, reporting the outcome in a short toast. Both dialog
 * callbacks map index 0 to setting the mark and 1 to clearing it. Both request helpers share the
 * same handling: a success toast, a plain failure toast, or a failure toast with the error code
 * for TalvarioRemoteException.
 */
package com.valrinor.hscommunity.admin

import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hsdesigncore.request.DesignFeatureRequest
import com.valrinor.hsdesigncore.request.UserHeroRequest
import com.talvario.android.common.appScope
import com.talvario.android.network.sendRaw
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.launch

/**
 * 管理员操作
 */
object HSAdminTool {
    fun showAdminDesignTool(designId: String) {
        CommonWidgetManager.defaultDialogKit().alertSelection(
            ActivityHelper.getCurrentActivity(), arrayOf(
                "精选", "取消精选"
            ), null
        ) { which ->
            when (which) {
                0 -> {
                    feature(true, designId)
                }
                1 -> {
                    feature(false, designId)
                }
            }
        }
    }

    fun showAdminUserTool(userId: String) {
        CommonWidgetManager.defaultDialogKit().alertSelection(
            ActivityHelper.getCurrentActivity(), arrayOf(
                "标记HERO", "取消HERO"
            ), null
        ) { which ->
            when (which) {
                0 -> {
                    hero(true, userId)
                }
                1 -> {
                    hero(false, userId)
                }
            }
        }
    }

    fun hero(selected: Boolean, userId: String) {
        // The request runs in appScope, so this returns before the request completes and the toast
        // appears later.
        appScope.launch {
            try {
                val response =
                    UserHeroRequest(userId, if (selected) 1 else 2).sendRaw()
                // A response that arrives but is not an API success shows the plain failure toast,
                // with no code.
                if(response.isApiSuccess()) {
                    HSToast.showShort("标记成功")
                }else {
                    HSToast.showShort("标记失败")
                }
            }catch (e:Throwable) {
                // Only TalvarioRemoteException has a code to show; every other error, including
                // cancellation, gets the plain failure toast.
                if (e is TalvarioRemoteException) {
                    HSToast.showShort("标记失败${e.code}")
                }else {
                    HSToast.showShort("标记失败")
                }
            }
        }
    }

    fun feature(selected: Boolean, designId: String) {
        appScope.launch {
            try {
                val response =
                    DesignFeatureRequest(designId, selected).sendRaw()
                if(response.isApiSuccess()) {
                    HSToast.showShort("标记成功")
                }else {
                    HSToast.showShort("标记失败")
                }
            }catch (e:Throwable) {
                if (e is TalvarioRemoteException) {
                    HSToast.showShort("标记失败${e.code}")
                }else {
                    HSToast.showShort("标记失败")
                }
            }
        }
    }
}
