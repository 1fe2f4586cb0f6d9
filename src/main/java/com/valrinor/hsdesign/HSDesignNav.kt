/*
 * Registers route paths with HSNav and turns each into a room-related screen opened from the
 * current foreground activity. Four paths share quickStart, which looks up the room API in
 * ApiCenter and calls quickStart on that activity's room list controller. "/popRoomDetail" loads a
 * room by id and shows it in a dialog, and "/modelDetail" forwards to a model package list URI.
 * quickStart and quickRoomStart do nothing when the current activity is not a FragmentActivity.
 */
package com.valrinor.hsdesign

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.allemex.businessimpl.common.HSNav
import com.valrinor.hsdesign.bean.RoomBean
import com.valrinor.hsdesign.dialog.StartWithEmptyRoomDialog
import com.valrinor.hsdesign.model.request.RoomInfoRequest
import com.valrinor.hsdesignapi.IHSDesignRoomApi
import com.talvario.android.common.ApiCenter
import com.talvario.base.utils.ActivityHelper
import com.talvario.network.TalvarioMtopfit
import com.talvario.network.interf.IRequestCallback
import com.taobao.android.nav.Nav

object HSDesignNav {

    /**
     * The route parameters are never read, so all four paths that call this behave identically.
     */
    fun quickStart(params: Map<String, String?>) {
        (ActivityHelper.getCurrentActivity() as? FragmentActivity)?.let { activity ->
            ApiCenter.apiMap[IHSDesignRoomApi::class.java].let {
                (it as IHSDesignRoomApi).getRoomListNavController(activity = activity)
                    .quickStart()
            }
        }
    }

    @JvmStatic
    fun initNav() {
        HSNav.registerNav("/mixEmptyRoom") {
            quickStart(it)
        }
        HSNav.registerNav("/emptyRoom") {
            quickStart(it)
        }

        HSNav.registerNav("/proEmptyRoom") {
            quickStart(it)
        }

        HSNav.registerNav("/quickStart") {
            quickStart(it)
        }
        // A missing id becomes an empty string, which quickRoomStart ignores and
        // quickStartModelDetail places in the query unchanged.
        HSNav.registerNav("/popRoomDetail") {
            quickRoomStart(it["roomId"] ?: "")
        }

        HSNav.registerNav("/modelDetail") {
            quickStartModelDetail(it["packageId"] ?: "")
        }


    }


    fun quickRoomStart(roomId: String) {
        (ActivityHelper.getCurrentActivity() as? FragmentActivity)?.let { activity ->
            if (!TextUtils.isEmpty(roomId)) {

                TalvarioMtopfit.request(RoomInfoRequest(roomId), object : IRequestCallback<RoomBean>() {
                    override fun onSuccess(emptyRoomBean: RoomBean?) {
                        // A null result shows no dialog.
                        emptyRoomBean?.let { StartWithEmptyRoomDialog.show(activity, it) }

                    }

                    override fun onError(throwable: Throwable) {
                    }
                })
            }
        }

    }

    fun quickStartModelDetail(packageId: String) {
        Nav.from(ActivityHelper.getCurrentActivity() as? FragmentActivity)
                .toUri("appnav://m.designapp.example/modelPackageList?packageId=$packageId")
    }
}
