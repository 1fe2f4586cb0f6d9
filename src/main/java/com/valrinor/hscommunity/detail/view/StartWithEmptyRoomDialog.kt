/*
 * Shows a centered, round-cornered card that previews an empty room and offers two actions, close
 * and start designing. Each action is logged to analytics along with the room id. Start designing
 * opens the casual or pro tool for the room when the user is VIP or the room is not paid (payType
 * 1). Otherwise it opens the purchase page. The view binding is inflated lazily and is first
 * touched in onCreate, after setUpWindow has sized the window.
 */
package com.valrinor.hscommunity.detail.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.databinding.DialogStartWithEmptyRoomBinding
import com.valrinor.hscommunity.detail.bean.EmptyRoomBean
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hstoolapi.IHSToolRouter
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.setAspectRatio
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.base.BaseDialog
import com.talvario.utils.ColorUtil
import com.talvario.utils.DimensionUtil
import com.talvario.utils.WindowUtils
import com.talvario.widget.TalvarioRoundRectFeature
import com.taobao.android.nav.Nav
import com.valrinor.hstoolapi.model.ToolExtras

class StartWithEmptyRoomDialog(
    context: Context,
    private val room: EmptyRoomBean
) : BaseDialog(context) {

    companion object {
        /**
         * Builds the dialog and shows it at once; the caller keeps no reference, so dismissal is
         * left to the dialog's own buttons.
         */
        fun show(context: Context, room: EmptyRoomBean) {
            StartWithEmptyRoomDialog(context, room).show()
        }
    }

    /**
     * Lazy, so inflation waits until layoutInflater is used in onCreate rather than running during
     * construction.
     */
    private val binding by lazy { DialogStartWithEmptyRoomBinding.inflate(layoutInflater) }

    override fun setUpWindow(window: Window) {
        // Decor padding is cleared so the width set below is the card's real width, not reduced by
        // default insets.
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        // The width is 89% of the window width, truncated; for example, 1080 px gives (1080 *
        // 0.89).toInt() = 961 px.
        lp.width = (WindowUtils.getWindowSize().x * .89f).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        window.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The exposure event fires on each onCreate, that is, once per shown dialog instance.
        AnalyticsUtils.getInstance().trackExposureEvent("community_detail_design", "room_pop_browse", mapOf("room_id" to room.id))

        binding.content.addFeature(rootFeature())
        binding.ivClose.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("community_detail_design", "pop_click_close", mapOf("room_id" to room.id))
            dismiss()
        }
        binding.imgEmpty.setAspectRatio(0.75)
        binding.imgEmpty.setImageUrl(room.backgroundImgUrl)
        binding.imgEmpty.setDefaultPlaceHolder()
        binding.tvEmptyRoomName.text = room.roomName
        // The pay badge uses the same payType == 1 test that gates the purchase branch below.
        binding.imgPay.visibility = if (room.payType == 1) View.VISIBLE else View.GONE
        binding.tvStartDesign.paint.isFakeBoldText = true
        binding.tvStartDesign.setText(R.string.homepage_guide_action)
        binding.tvStartDesign.background = ColorUtil.rectDrawable(0xFFEB5D46.toInt(), DimensionUtil.dip2px(8f))
        binding.tvStartDesign.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("community_detail_design", "pop_click_design", mapOf("room_id" to room.id))
            // The dialog closes first, whichever branch follows, including the purchase redirect.
            dismiss()
            val hsProfile =
                ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi
            // For example, payType 1 with a non-VIP profile goes to purchase, while payType 0 goes
            // to the tool even for non-VIP users.
            if (hsProfile.getMyProfileIsVip() || room.payType != 1) {
                // A type matching neither constant routes nowhere, though the dialog has already
                // been dismissed.
                when (room.type) {
                    EmptyRoomBean.ROOM_TYPE_CASUAL -> (
                            ApiCenter.apiMap[
                                    IHSToolRouter::class.java
                            ] as IHSToolRouter).toToolV3EmptyRoom(
                        room.id,
                        null
                    )
                    // The pro route takes a ToolExtras wrapper, whereas the casual route passes
                    // null for its second argument.
                    EmptyRoomBean.ROOM_TYPE_PRO -> (
                            ApiCenter.apiMap[
                                    IHSToolRouter::class.java
                            ] as IHSToolRouter).toToolV4EmptyRoom(
                        room.id,
                        ToolExtras(null)
                    )
                }
            } else{
                // Any exception from resolving or opening the purchase URI is caught and ignored,
                // leaving the user on the current screen.
                try {
                    Nav.from(context).toUri("valrinor://m.valrinor.com/purchase?path=room_detail_paid_room")
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Gives the content view equal 12 dp horizontal and vertical corner radii.
     */
    private fun rootFeature(): TalvarioRoundRectFeature {
        return TalvarioRoundRectFeature().apply {
            radiusX = DimensionUtil.dip2px(12f)
            radiusY = DimensionUtil.dip2px(12f)
        }
    }
}
