/*
 * Shows a centred, round-cornered dialog that asks the user to rate the app and records analytics
 * for its exposure and for each button. The window is sized in setUpWindow. onCreate sets the
 * layout, logs one exposure event tagged with sourcePage, and wires three buttons. Each button
 * logs a click event under "rating_pop" and then dismisses the dialog: like also starts the Google
 * Play review flow, and dislike also opens the feedback route.
 */
package com.valrinor.hsprofile.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import com.allemex.businessimpl.common.utils.GooglePlayUtils
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsprofile.databinding.DialogGuideCommentAppBinding
import com.talvario.android.common.onClick
import com.talvario.base.BaseDialog
import com.talvario.utils.ColorUtil
import com.talvario.utils.DimensionUtil
import com.talvario.utils.WindowUtils
import com.talvario.widget.TalvarioRoundRectFeature
import com.taobao.android.nav.Nav

/**
 * @Desc app 评论引导弹窗
 */
class AppCommentDialog(context: Context, val sourcePage: String) : BaseDialog(context) {
    /**
     * The binding is inflated lazily, on first access, which happens in onCreate when it is passed
     * to setContentView.
     */
    val binding by lazy { DialogGuideCommentAppBinding.inflate(layoutInflater) }
    override fun setUpWindow(window: Window) {
        window.decorView.setPadding(0, 0, 0, 0)
        val params = window.attributes
        // The width is 89% of the window width, truncated. For example, a width of 1080 gives 1080
        // * 0.89 = 961.2, which becomes 961. The height wraps its content.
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
        // The exposure event fires on every onCreate. It is the only event that carries
        // source_page; the click events pass a null map.
        AnalyticsUtils.getInstance().trackExposureEvent(
            "rating_pop",
            "rating_pop",
            mapOf("source_page" to sourcePage)
        )

        binding.like.background = ColorUtil.rectDrawable(
            0xffeb5d46.toInt(),
            DimensionUtil.dip2px(8f)
        )

        binding.like.onClick {
            AnalyticsUtils.getInstance().trackClickEvent(
                "rating_pop",
                "click_like",
                null
            )
            // The review flow is started before dismiss, so it runs while the dialog is still
            // shown.
            GooglePlayUtils.startAppReview()
            dismiss()
        }

        binding.dislike.onClick {
            AnalyticsUtils.getInstance().trackClickEvent(
                "rating_pop",
                "click_dislike",
                null
            )
            // Navigation uses the dialog's own context, not the current activity.
            Nav.from(context)
                .toUri("demoapp://m.demoapp.example/feedback")
            dismiss()
        }

        binding.imgClose.onClick {
            AnalyticsUtils.getInstance().trackClickEvent(
                "rating_pop",
                "close",
                null
            )
            dismiss()
        }
    }
}
