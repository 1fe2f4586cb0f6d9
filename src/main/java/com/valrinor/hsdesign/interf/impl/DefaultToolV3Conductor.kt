/*
 * Opens the version-three camera or gallery through the tool router taken from ApiCenter. After
 * 1500 ms on the main thread, it silently exits the room list of the given activity, if there is
 * one.
 */
package com.valrinor.hsdesign.interf.impl

import androidx.fragment.app.FragmentActivity
import com.valrinor.hsdesign.interf.IToolV3Conductor
import com.valrinor.hsdesign.utils.RoomListNavController
import com.valrinor.hstoolapi.IHSToolRouter
import com.talvario.android.common.ApiCenter
import com.talvario.utils.MainThreadUtils

class DefaultToolV3Conductor(private val activity: FragmentActivity?):IToolV3Conductor {

    override fun toCamera() {
        val hsToolRouter = ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter
        hsToolRouter.toToolV3Camera()

        // If the activity is null, only the router call takes effect and no exit happens.
        MainThreadUtils.runOnMainThread({
            activity?.let { RoomListNavController[it].silentExit() }
        }, 1500)
    }

    override fun toGallery() {
        val hsToolRouter = ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter
        hsToolRouter.toToolV3Gallery()

        MainThreadUtils.runOnMainThread({
            activity?.let { RoomListNavController[it].silentExit() }
        }, 1500)
    }
}
