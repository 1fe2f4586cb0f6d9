/*
 * Builds the exit prompt for the design tool, with three choices: cancel only closes the dialog,
 * save asks the web layer to save the draft and closes, and discard asks the web layer to discard
 * the draft, clears the local design cache, runs the quit callback and closes. Each button first
 * logs a click event carrying the room, design and tool version read from the controller's params.
 * Window size is fixed in init, and the views are wired in onCreate. Because dismiss drops the
 * quit callback, anything that needs it must call it before dismissing.
 */
package com.valrinor.hstoolv2.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.taobao.windvane.standardmodal.WVStandardEventCenter
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.databinding.LayoutToolQuitDialogBinding
import com.valrinor.hstoolv2.js.DesignLocalCacheManager
import com.valrinor.hstoolv2.utils.HSToolV2Controller
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp
import com.talvario.appinfo.AppGlobals
import com.talvario.utils.ColorUtil
import com.talvario.utils.WindowUtils

class HSToolQuitDialog(
    context: Context,
    private val hsToolV2Controller: HSToolV2Controller,
    private val canEdit: Boolean,
    private var onQuit: (() -> Unit)?
) : AppCompatDialog(
    context,
    R.style.HSDialogTheme
) {

    companion object

    /**
     * Set in onCreate, so it must not be read before the dialog is created.
     */
    private lateinit var viewBinding: LayoutToolQuitDialogBinding

    init {
        // Runs at construction, before onCreate. The width is 43% of the window width, so a 2000
        // px wide window gives an 860 px wide dialog.
        window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = it.attributes

            layoutParams.width = (WindowUtils.getWindowSize().x * 0.43).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            it.attributes = layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = LayoutToolQuitDialogBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Sets a white background with corners rounded by 15 dp.
        viewBinding.root.background = ColorUtil.rectDrawable(Color.WHITE, 15.toDp())
        viewBinding.tvToolQuitCancel.onClick {
            AnalyticsUtils.getInstance().trackClickEvent(
                "gameplay_exit_pop",
                "draft_cancel",
                mapOf(
                    "room_id" to hsToolV2Controller.toolV2Params?.roomId,
                    "design_id" to hsToolV2Controller.toolV2Params?.designId,
                    "tool_version" to hsToolV2Controller.toolV2Params?.toolVersion
                )
            )
            dismiss()
        }
        viewBinding.tvToolQuitSave.apply {
            paint.isFakeBoldText = true
            onClick {
                AnalyticsUtils.getInstance().trackClickEvent(
                    "gameplay_exit_pop",
                    "draft_save",
                    mapOf(
                        "room_id" to hsToolV2Controller.toolV2Params?.roomId,
                        "design_id" to hsToolV2Controller.toolV2Params?.designId,
                        "tool_version" to hsToolV2Controller.toolV2Params?.toolVersion
                    )
                )
                // Save only notifies the web layer and never calls onQuit, so the host is not told
                // to quit.
                WVStandardEventCenter.postNotificationToJS("onSaveDesignDraft", null)
                dismiss()
            }
        }
        viewBinding.tvToolQuitDiscard.onClick {
            AnalyticsUtils.getInstance().trackClickEvent(
                "gameplay_exit_pop",
                "draft_delete",
                mapOf(
                    "room_id" to hsToolV2Controller.toolV2Params?.roomId,
                    "design_id" to hsToolV2Controller.toolV2Params?.designId,
                    "tool_version" to hsToolV2Controller.toolV2Params?.toolVersion
                )
            )
            WVStandardEventCenter.postNotificationToJS("onDiscardDesignDraft", null)
            // The order matters: the cache is cleared and onQuit runs before dismiss, because
            // dismiss sets onQuit to null.
            DesignLocalCacheManager.remove()
            onQuit?.invoke()
            dismiss()
        }
        // The tip text depends on the tool version in edit mode
        if (canEdit) {
            // The version is matched as an exact string. Any other version, or null params, leaves
            // the layout's default tip text.
            if (hsToolV2Controller.toolV2Params?.toolVersion == "v3") {
                viewBinding.tvTipsDescription.text =
                    AppGlobals.getApplication().getString(R.string.hs_secondedit_save_after)
            }
            if (hsToolV2Controller.toolV2Params?.toolVersion == "v4") {
                viewBinding.tvTipsDescription.text =
                    AppGlobals.getApplication().getString(R.string.hs_secondedit_save_before)
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared after the base dismiss so the dialog stops holding the caller's callback.
        onQuit = null
    }
}
