/*
 * Builds one banner card. It gives the action button a pill-shaped orange background and gives the
 * tag bubble a rounded yellow background with an outward triangle on its bottom edge. It then
 * fills in the image, texts, colors and click behaviour from each DesignBannerItem emitted by the
 * view model's flow. The item enters through the fragment arguments written by newInstance. The
 * backgrounds must be set before collection starts, because the collector later recolors the
 * button by casting its background back to MaterialShapeDrawable.
 */
package com.valrinor.hsdesign.mvi.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.databinding.FragmentDesignBannerItemBinding
import com.valrinor.hsdesign.mvi.data.model.DesignBannerItem
import com.valrinor.hsdesign.mvi.view.viewmodel.DesignBannerItemViewModel
import com.talvario.android.binding.viewBindings2
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp
import com.talvario.utils.ColorUtil
import com.talvario.utils.ImmersiveStatusBarUtils
import com.taobao.android.nav.Nav
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DesignBannerItemFragment : Fragment(R.layout.fragment_design_banner_item) {

    val viewBinding by viewBindings2(FragmentDesignBannerItemBinding::bind)
    val viewModel by viewModels<DesignBannerItemViewModel>()

    companion object {
        // Stores the item as a Serializable under the "DesignBannerItem" key, so anything that
        // reads these arguments must use the same key string.
        fun newInstance(item: DesignBannerItem): DesignBannerItemFragment {
            val fragment = DesignBannerItemFragment()
            val args = Bundle()
            args.putSerializable("DesignBannerItem", item)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersiveStatusBarUtils.adjustTitleView(viewBinding.tvDesignBannerItemSubTitle)


        viewBinding.tvDesignBannerItemBtn.apply {
            // PILL corners are half the shorter side, so the button stays a capsule whatever width
            // its text gives it.
            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build()
            val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            // This fill is only the starting color. The collector later replaces it with the
            // item's btnColor or the same orange default.
            materialShapeDrawable.fillColor = ColorStateList.valueOf("#FFFF7434".toColorInt())
            background = materialShapeDrawable
        }

        viewBinding.tvDesignBannerItemBubble.apply {
            // The bubble has 3dp corners and a 5dp triangle that points outward from the bottom
            // edge, because the inside flag is false.
            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(3.toDp().toFloat())
                .setBottomEdge(object : TriangleEdgeTreatment(5.toDp().toFloat(), false) {
                    // The center passed in is ignored, and the tip goes at length minus 12dp from
                    // the edge start. On an 80dp edge, for example, the tip sits at 68dp instead
                    // of 40dp, so its distance from that end is the same at any bubble width.
                    override fun getEdgePath(
                        length: Float,
                        center: Float,
                        interpolation: Float,
                        shapePath: ShapePath
                    ) {
                        // 三角形固定在距右端 12dp 处
                        super.getEdgePath(
                            length,
                            (length - 12.toDp()),
                            interpolation,
                            shapePath
                        )
                    }
                })
                .build()

            val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            materialShapeDrawable.fillColor = ColorStateList.valueOf("#FFFFC83A".toColorInt())
            background = materialShapeDrawable
        }

        // Collecting in the view lifecycle scope stops when the view is destroyed, so emissions
        // never write to a dead binding. Each emission rewrites every bound view except
        // contentButton, which is touched only when subTitleMdsKeyValue is non-null.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getBannerItem()
                .collect { item ->
                    if (item.image != 0) {
                        viewBinding.ivDesignBannerItemBg.setImageResource(item.image)
                    } else {
                        viewBinding.ivDesignBannerItemBg.setImageUrl(item.backgroundImage)
                    }
                    viewBinding.ivDesignBannerItemBg.scaleType = ImageView.ScaleType.CENTER_CROP

                    viewBinding.tvDesignBannerItemSubTitle.text = item.subTitle
                    viewBinding.tvDesignBannerItemMainTitle.text = item.mainTitle
                    viewBinding.tvDesignBannerItemBtn.text = item.btnText

                    // 获取颜色，确保以#开头
                    val btnColor = item.btnColor?.let {
                        // A # is prepended only when the value has none, so "FF7434" becomes
                        // "#FF7434". A null btnColor resolves to "#FFFF7434", which matches the
                        // initial fill.
                        if (it.contains("#")) it else "#$it"
                    } ?:"#FFFF7434"

                    // A null fontColor resolves to white, and this one value colors the subtitle,
                    // the main title and contentButton's text and border.
                    val fontColor = item.fontColor?.let {
                        if (it.contains("#")) it else "#$it"
                    } ?: "#FFFFFF"

                    // 根据字体颜色调整文字颜色
                    viewBinding.tvDesignBannerItemSubTitle.setTextColor(
                        ColorUtil.safeParseColor(fontColor, "#FFFFFF")
                    )

                    // 设置subTitleMdsKeyValue的颜色
                    item.subTitleMdsKeyValue?.let {
                        viewBinding.contentButton.setTextColor(
                            ColorUtil.safeParseColor(fontColor, "#FFFFFF")
                        )
                        viewBinding.contentButton.text = it
                        viewBinding.contentButton.visibility = View.VISIBLE

                        // 设置按钮边框颜色
                        val background = viewBinding.contentButton.background
                        // as? yields null when the layout's background is not a GradientDrawable,
                        // and then the border step is skipped. The stroke width of 1 is in pixels,
                        // not dp.
                        val gradientDrawable = background as? android.graphics.drawable.GradientDrawable
                        gradientDrawable?.setStroke(1, ColorUtil.safeParseColor(fontColor, "#FFFFFF"))


                        // 波纹颜色（未被使用）
                        val rippleColor = ColorStateList.valueOf(
                            ColorUtil.safeParseColor(fontColor, "#FFFFFF")
                        )


                    }

                    viewBinding.tvDesignBannerItemMainTitle.setTextColor(
                        ColorUtil.safeParseColor(fontColor, "#FFFFFF")
                    )

                    // 设置按钮背景色
                    val btnBackground = viewBinding.tvDesignBannerItemBtn.background
                    // This depends on the MaterialShapeDrawable set earlier. If that background
                    // were replaced, as? would yield null and the button would keep its previous
                    // fill.
                    val btnMaterialShapeDrawable = btnBackground as? MaterialShapeDrawable
                    btnMaterialShapeDrawable?.fillColor = ColorStateList.valueOf(
                        ColorUtil.safeParseColor(btnColor, "#FFFF7434")
                    )
                    //设置点击事件
                    viewBinding.tvDesignBannerItemBtn.onClick {
                        //点击埋点
                        AnalyticsUtils.getInstance().trackClickEvent(
                            "design_main",
                            "banner_click", mapOf(
                                "banner_id" to item.id,
                                "resource_code" to item.resourceCode
                            )
                        )
                        //跳转
                        try {
                            // The click listener captures this emission's item. The analytics
                            // event is sent before navigation, and any exception from Nav is
                            // caught, so a bad jumpUrl leaves the click with no visible effect.
                            Nav.from(it.context)
                                .toUri(item.jumpUrl)
                        } catch (_: Exception) {

                        }
                    }

                    viewBinding.tvDesignBannerItemBubble.text = item.tagText
                    // A null or empty tagText hides the bubble with GONE so it takes no space. For
                    // example, "" and null both hide it, while "New" shows it.
                    viewBinding.tvDesignBannerItemBubble.visibility =
                        if (item.tagText?.isNotEmpty() == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                }
        }

    }
}
