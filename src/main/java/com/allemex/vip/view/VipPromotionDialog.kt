/*
 * Shows a centred promotional dialog that leads to the VIP sales page, styling its views in code
 * with Material shape drawables. showIfNeed is the entry point: it checks whether the promotion
 * may show, shows the dialog synchronously, records the show time and logs an exposure event.
 * onAttach sets the dialog style before the dialog exists. onViewCreated sizes the window, builds
 * the backgrounds and wires the close and action clicks to analytics. It also listens to the
 * billing purchase flow so that a completed purchase closes this dialog and opens the after-pay
 * dialog.
 */
package com.allemex.vip.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.vip.HSVip
import com.allemex.vip.R
import com.allemex.vip.databinding.LayoutVipPromotionDialogBinding
import com.allemex.vip.utils.VipUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment
import com.valrinor.billing.data.PurchaseEvent
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.binding.viewBindings2
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp
import com.talvario.utils.WindowUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VipPromotionDialog : AppCompatDialogFragment(R.layout.layout_vip_promotion_dialog) {
    val viewBinding by viewBindings2(LayoutVipPromotionDialogBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            // Clears the decor view's padding so the content fills the width computed below.
            it.decorView.setPadding(0, 0, 0, 0)
            val attr = it.attributes
            // Width is 89% of the window width, truncated, e.g. a 1080px window gives 961px.
            // Height wraps the content.
            attr.width = (WindowUtils.getWindowSize().x * 0.89).toInt()
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT
            attr.gravity = Gravity.CENTER
            it.attributes = attr
        }
        with(viewBinding) {
            // Whole card: 16dp corners on all sides and a light grey fill. The button area below
            // is drawn with square top corners so it sits flush against it.
            root.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(16.toDp().toFloat())
                    .build()
            ).apply {
                fillColor = ColorStateList.valueOf(0xFFF3F3F3.toInt())
            }


            tvPromotionSubTitle.paint?.apply {
                isFakeBoldText = true
            }

            // Only the bottom corners are rounded
            flPromotionBtn.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setBottomLeftCornerSize(16.toDp().toFloat())
                    .setBottomRightCornerSize(16.toDp().toFloat())
                    .build()
            ).apply {
                fillColor = ColorStateList.valueOf(0xFFFFFFFF.toInt())
            }
            ivPromotionImage.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(15.toDp().toFloat())
                .build()
            tvPromotionBtn.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(8.toDp().toFloat())
                    .build()
            ).apply {
                fillColor = ColorStateList.valueOf(0xFF2F2F2F.toInt())
            }
            tvPromotionBtn.paint?.apply {
                isFakeBoldText = true
            }
            // Pill-shaped bubble with a triangle pointer placed 33dp from the right end of the bottom edge
            tvPromotionBubble.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(ShapeAppearanceModel.PILL)
                    .setBottomEdge(object : TriangleEdgeTreatment(7.toDp().toFloat(), false) {
                        override fun getEdgePath(
                            length: Float,
                            center: Float,
                            interpolation: Float,
                            shapePath: ShapePath
                        ) {
                            // Ignores the centre it is given and puts the triangle at length minus
                            // 33dp, e.g. on a 100dp bottom edge the point sits 67dp along it.
                            super.getEdgePath(
                                length,
                                length - 33.toDp(),
                                interpolation,
                                shapePath
                            )
                        }
                    })
                    .build()
            ).apply {
                fillColor = ColorStateList.valueOf(0xFFF5573D.toInt())
            }
            // Close logs click_close with pop_id 1, then dismisses; dismissAllowingStateLoss does
            // not fail if state was already saved.
            ivPromotionClose.onClick {
                AnalyticsUtils.getInstance().trackClickEvent(
                    "promotion_pop",
                    "click_close",
                    mapOf("pop_id" to "1")
                )
                dismissAllowingStateLoss()
            }
            // The action button logs click_go and opens the sales page with a fixed source tag. It
            // does not dismiss the dialog, which stays until it is closed or a purchase completes.
            tvPromotionBtn.onClick {

                AnalyticsUtils.getInstance().trackClickEvent(
                    "promotion_pop",
                    "click_go",
                    mapOf("pop_id" to "1")
                )

                HSVip.showVipSalesPage("design_main_click_popup")
            }
            // The label depends on the current profile's VIP state. The cast needs
            // ApiCenter.apiMap to hold an IHSProfileApi, otherwise it throws.
            tvPromotionBtn.text =
                stringRes(if ((ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileIsVip()) R.string.vip_renew_plan else R.string.vip_upgrade_now)
        }

        // Close the dialog once a purchase completes
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycle scope, so it stops when the dialog view is
            // destroyed. Only Complete events act; all others are ignored.
            HSVip.billing.purchaseEventFlow().collect {
                when (it) {
                    is PurchaseEvent.Complete -> {
                        dismissAllowingStateLoss()

                        // The dialog is dismissed first, then the after-pay dialog is shown.
                        VipUtils.showAppPayAfterDialog()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // setStyle must run before the dialog is created, which happens after attach, so the
        // no-title style and theme are applied here.
        setStyle(STYLE_NO_TITLE, R.style.HSDialogTheme)
    }

    companion object {
        fun showIfNeed(activity: FragmentActivity) {
            // showNow commits synchronously, so the show time and exposure event are recorded only
            // if it returns normally. Any exception, such as showing after state was saved, is
            // swallowed and nothing is recorded.
            if (VipUtils.isPromotionShowEnable()) {
                try {
                    VipPromotionDialog().showNow(activity.supportFragmentManager, "VipPromotionDialog")
                    VipUtils.updateLastPromotionDialogShowTime()
                    AnalyticsUtils.getInstance().trackExposureEvent(
                        "promotion_pop",
                        "browse",
                        mapOf("pop_id" to "1")
                    )
                } catch (e: Exception) {
                }
            }
        }
    }
}
