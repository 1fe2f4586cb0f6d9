/*
 * Implements the version-one tool entry points. Each one takes the tool router from ApiCenter and
 * opens its empty-room, camera or gallery screen. Then, after 1500 ms on the main thread, it
 * silently exits the room list tied to the held activity.
 */
package com.valrinor.hsdesign.interf.impl

import androidx.fragment.app.FragmentActivity
import com.valrinor.hsdesign.interf.IToolV1Conductor
import com.valrinor.hsdesign.utils.RoomListNavController
import com.valrinor.hstoolapi.IHSToolRouter
import com.valrinor.hstoolapi.model.ToolExtras
import com.talvario.android.common.ApiCenter
import com.talvario.utils.MainThreadUtils

class DefaultToolV1Conductor(private val activity: FragmentActivity?):IToolV1Conductor {
    override fun toEmptyV1(roomId: String) {
        val hsToolRouter = ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter
        hsToolRouter.toToolV1Empty(roomId, null)

        // The router call has already been made by the time this runs. If no activity was given,
        // the delayed exit is skipped.
        MainThreadUtils.runOnMainThread({
            activity?.let { RoomListNavController[it].silentExit() }
        }, 1500)
    }

    override fun toCamera() {
        val hsToolRouter = ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter
        hsToolRouter.toToolV1Camera(ToolExtras(null))

        MainThreadUtils.runOnMainThread({
            activity?.let { RoomListNavController[it].silentExit() }
        }, 1500)
    }

    override fun toGallery() {
        val hsToolRouter = ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter
        hsToolRouter.toToolV1Gallery(ToolExtras(null))

        MainThreadUtils.runOnMainThread({
            activity?.let { RoomListNavController[it].silentExit() }
        }, 1500)
    }

    /**
     * Reports "home" as the page these tool launches come from.
     */
    override fun sourcePage(): String {
        return "home"
    }
}
