/*
 * Shows a dialog that prompts the user to claim a gift, with its look and text taken from a
 * QueryGiftCfgUIState. onCreate copies that item's visibility flags, background resources, icon
 * and message into the bound views. One combination of giftType and type switches the cancel
 * button and text to white. Close and cancel only dismiss the dialog. Claim runs the optional
 * callback and then dismisses. The companion show builds and shows the dialog in one call.
 */
package com.valrinor.hsprofile.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.core.view.isVisible

import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.databinding.DialogClaimGiftsBinding
import com.valrinor.hsprofile.model.QueryGiftCfgUIState
import com.talvario.android.common.onClick
import com.talvario.base.BaseDialog
import com.talvario.utils.DimensionUtil
import com.talvario.utils.WindowUtils
import com.talvario.widget.TalvarioRoundRectFeature

/**
 * @Desc 提示领取弹窗
 */
class ClaimGiftsDialog(
    context: Context,
    val item: QueryGiftCfgUIState,
    val callBack: (() -> Unit)? ) : BaseDialog(context) {
    val binding by lazy { DialogClaimGiftsBinding.inflate(layoutInflater) }
    /**
     * The window is 89% of the screen width, centred, with wrap-content height and no decor
     * padding.
     */
    override fun setUpWindow(window: Window) {
        window.decorView.setPadding(0, 0, 0, 0)
        val params = window.attributes
        params.width = (WindowUtils.getWindowSize().x * 0.89f).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    fun rootFeature() : TalvarioRoundRectFeature{
        return TalvarioRoundRectFeature().apply {
            radiusX = DimensionUtil.dip2px(12f)
            radiusY = DimensionUtil.dip2px(12f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.addFeature(rootFeature())
        // dialogRenderingIsShow controls both the rendering text and its icon, so those two views
        // are always shown or hidden together.
        binding.tvRendering.isVisible = item.dialogRenderingIsShow
        binding.rootDialog.setBackgroundResource(item.dialogBk)
        binding.ivIconBg.setBackgroundResource(item.dialogIconBg)
        binding.ivRenderingIcon.isVisible = item.dialogRenderingIsShow
        binding.tvRendering.text = item.dialogRenderingText
        binding.ivIcon.isVisible = item.dialogIconIsShow
        binding.ivIcon.setImageResource(item.dialogIcon)
        binding.tvChange.text = item.dialogMsg
        // The white restyle applies only when giftType is 2 and type is 4 at the same time. Every
        // other pair keeps the layout's default colours and background.
        if (item.giftType == 2 && item.type == 4) {
            binding.tvCancel.setBackgroundResource(R.drawable.bg_btn_stroke_ffffff_radius_22)
            binding.tvChange.setTextColor(Color.parseColor("#ffffff"))
            binding.tvCancel.setTextColor(Color.parseColor("#ffffff"))
        }
        // Closing or cancelling never invokes callBack, so the caller learns of a claim only
        // through the claim button.
        binding.imgClose.onClick {
            dismiss()
        }
        binding.tvCancel.onClick {
            dismiss()
        }

        binding.tvClaim.onClick {
            // If callBack is null, the safe call skips it and the dialog simply dismisses.
            callBack?.invoke()
            dismiss()
        }
    }

    companion object {
        fun show(context: Context, item: QueryGiftCfgUIState, callBack:(() -> Unit)?) {
            ClaimGiftsDialog(context, item,callBack).show()
        }
    }
}
