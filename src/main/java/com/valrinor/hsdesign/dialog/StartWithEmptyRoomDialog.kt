/*
 * Dialog that presents an empty room, with its image, title, new badge, optional author row and
 * pay badge, plus a button that opens the design tool for that room. The companion show() builds
 * the dialog and stores the dismiss callback before showing it. The RoomBean overload converts the
 * bean to UI state and passes an empty contest id and no callback. onCreate binds every view and
 * sends exposure and click analytics. The start button routes by room.type, then dismisses after
 * 200 ms and calls onDismissListener.
 */
package com.valrinor.hsdesign.dialog

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.bean.RoomBean
import com.valrinor.hsdesign.databinding.DialogStartWithEmptyRoomV2Binding
import com.valrinor.hsdesign.mvi.view.state.RoomItemUiState
import com.valrinor.hsdesign.mvi.view.state.toUiState
import com.valrinor.hstoolapi.IHSToolRouter
import com.valrinor.hstoolapi.model.ToolContestExtras
import com.valrinor.hstoolapi.model.ToolExtras
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.base.BaseDialog
import com.talvario.utils.ColorUtil
import com.talvario.utils.DimensionUtil
import com.talvario.utils.ImageStrategyUtil
import com.talvario.utils.ImageUtils
import com.talvario.utils.WindowUtils
import com.talvario.widget.TalvarioRoundRectFeature
import com.taobao.android.nav.Nav
import com.taobao.phenix.compat.effects.BlurBitmapProcessor
import com.taobao.uikit.extend.feature.features.PhenixOptions

class StartWithEmptyRoomDialog(context: Context, val room: RoomItemUiState,
                               val contestId: String?) : BaseDialog(context) {

    /**
     * Inflated on first access in onCreate, and setContentView and all the view setup use this
     * same instance.
     */
    val binding by lazy { DialogStartWithEmptyRoomV2Binding.inflate(layoutInflater) }

    /**
     * Invoked only on the start-button path; the close button dismisses without calling it.
     */
    var onDismissListener: (() -> Unit)? = null

    override fun setUpWindow(window: Window) {
        // Clearing the decor padding makes the computed width the real content width.
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        // The dialog takes 89% of the window width: a 1080px window gives 961px.
        attributes.width = (WindowUtils.getWindowSize().x * 0.89f).toInt()
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.CENTER
        window.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsUtils.getInstance().trackExposureEvent("community_detail_design",
                "room_pop_browse", mapOf("room_id" to room.id))

        // Rounds the avatar with a 26dp radius.
        ImageUtils.setImageRoundFeature(binding.ivAvatar, DimensionUtil.dip2px(26f))

        binding.content.addFeature(rootFeature())
        binding.ivClose.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("community_detail_design",
                    "pop_click_close", mapOf("room_id" to room.id))
            dismiss()
        }

        binding.imgEmpty.setImageUrl(room.image)
        binding.imgEmpty.setDefaultPlaceHolder()
        binding.tvEmptyRoomName.text = room.title
        binding.tvNew.visibility = if (room.isNew) View.VISIBLE else View.GONE

        // The author row appears only when there is a name; the avatar and name are set only in
        // that case.
        if (room.authorName.isNullOrEmpty()) {
            binding.llUser.visibility = View.GONE
        } else {
            binding.llUser.visibility = View.VISIBLE
            binding.ivAvatar.setImageUrl(room.authorAvatar)
            binding.tvName.text = room.authorName
        }

        // Any throwable from the colour and shadow setup is swallowed, so the dialog still shows,
        // with the default text colour and no shadow.
        try {
            room.rgbColor?.let {
                // Only a three-component colour is used; for example (40, 60, 80) averages 60,
                // which is under 128, so the name text turns white.
                if (it.size == 3) {
                    // Light text on a dark room colour, dark text on a light one
                    val colorTextM = if ((it[0].toInt() + it[1].toInt() + it[2].toInt()) / 3 < 128) 255 else 0
                    val colorTextS = if ((it[0].toInt() + it[1].toInt() + it[2].toInt()) / 3 < 128) 0 else 255
                    val mainTextColor = Color.rgb(colorTextM, colorTextM, colorTextM)
                    @Suppress("UNUSED_VARIABLE")
                    val secondaryTextColor = Color.rgb(colorTextS, colorTextS, colorTextS)
                    binding.tvName.setTextColor(mainTextColor)

                    // The shadow loads a 200x100 variant of the room image, passes it through
                    // Phenix's blur processor and rounds it to match the avatar.
                    val imageUrl = ImageStrategyUtil.getFinalUrl(room.image, 200, 100)
                    binding.ivUserShadow.setImageUrl(imageUrl)
                    binding.ivUserShadow.phenixOptions =
                            PhenixOptions().bitmapProcessors(BlurBitmapProcessor(context, 25, 4))
                    ImageUtils.setImageRoundFeature(binding.ivUserShadow, DimensionUtil.dip2px(26f))
                }
            }
        } catch (e: Throwable) {
        }

        // Opens the author's profile by building a URI that carries the author id as uid and
        // handing it to Nav.
        binding.llUser.onClick {
            val homestylrtUserProfile = Uri.Builder()
                    .scheme("designapp").authority("m.designapp.example").path("userProfile")
                    .appendQueryParameter("uid", room.authorId)
                    .build().toString()
            Nav.from(context).toUri(homestylrtUserProfile)
        }

        // The pay badge appears only when payType is 1.
        binding.imgPay.visibility = if (room.payType == 1) View.VISIBLE else View.GONE
        binding.tvStartDesign.paint.isFakeBoldText = true
        binding.tvStartDesign.text = context.getString(R.string.homepage_guide_action)
        binding.tvStartDesign.background =
                ColorUtil.rectDrawable(-1352378, DimensionUtil.dip2px(8f))
        binding.tvStartDesign.onClick {
            // The reported tool_version is v3 for type "1" and v4 for every other type.
            AnalyticsUtils.getInstance().trackClickEvent("room_list", "click_room",
                    mapOf("room_id" to room.id,
                            "source_page" to "home",
                            "tool_version" to if (room.type == "1") "v3" else "v4"))

            // TextUtils.isEmpty covers both null and "", so the RoomBean overload sends no contest
            // extras, and the !! is reached only with a non-empty id.
            val extras = if (TextUtils.isEmpty(contestId)) {
                null
            } else {
                ToolExtras(ToolContestExtras(contestId!!, ""))
            }
            // V3 accepts null extras, while V4 receives ToolExtras(null) when there is no contest.
            // Any other type opens no tool but still dismisses.
            if (room.type == "1") {
                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter)
                        .toToolV3EmptyRoom(room.id, extras)
            } else if (room.type == "2") {
                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter)
                        .toToolV4EmptyRoom(room.id, extras ?: ToolExtras(null))
            }

            try {
                // Posted on the clicked view, so the dismiss and then the callback run 200 ms
                // after navigation is requested.
                it.postDelayed({
                    dismiss()
                    onDismissListener?.invoke()
                }, 200)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Gives the content container 12dp rounded corners on both axes.
     */
    fun rootFeature(): TalvarioRoundRectFeature {
        val root = TalvarioRoundRectFeature()
        root.setRadiusX(DimensionUtil.dip2px(12f))
        root.setRadiusY(DimensionUtil.dip2px(12f))
        return root
    }

    companion object {
        /**
         * The callback is stored before show(), so it is in place for the start-button path.
         */
        fun show(context: Context, room: RoomItemUiState, contestId: String?, onDismissListener: (() -> Unit)?) {
            StartWithEmptyRoomDialog(context, room, contestId).apply {
                this.onDismissListener = onDismissListener
            }.show()
        }

        fun show(context: Context, room: RoomBean) {
            // Passes an empty contest id, so no contest extras reach the tool, and no dismiss
            // callback is set.
            show(context, room.toUiState(), "", null)
        }
    }
}
