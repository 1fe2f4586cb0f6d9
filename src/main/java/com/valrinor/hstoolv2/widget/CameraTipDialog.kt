/*
 * Shows a full-screen dialog with a three-page ViewPager2 guide and three dot indicators. Whether
 * the guide was completed is kept in SPUtils under "is_first_show_sdcard_tip". Once that flag is
 * false, onCreate closes the dialog at once unless DEBUG_MODE is set. Every close path goes
 * through the overridden dismiss, which runs the callback first. So the caller continues the same
 * way whether the user finished the guide, tapped close, or the guide was skipped.
 */
package com.valrinor.hstoolv2.widget

import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.evrinex.valrinor.util.SPUtils
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.databinding.HsDialogCameraTipBinding
import com.valrinor.hstoolv2.publish.adapter.CameraBannerPagerAdapter
import com.valrinor.hstoolv2.publish.model.HSCameraBannerItem
import com.talvario.android.common.onClick
import com.talvario.base.BaseDialog
import com.talvario.base.utils.ActivityHelper

class CameraTipDialog(
    fragmentActivity: FragmentActivity,
    private val callBack: (() -> Unit)?
) : BaseDialog(fragmentActivity) {
    val binding by lazy {
        HsDialogCameraTipBinding.inflate(layoutInflater)
    }

    /**
     * Read only in onCreate, so it must be set before the dialog is shown. The companion show
     * gives no way to set it.
     */
    var DEBUG_MODE = false


    companion object {
        fun show(fragmentActivity: FragmentActivity, callBack: (() -> Unit)?) {
            CameraTipDialog(fragmentActivity, callBack).show()

        }
    }


    /**
     * The modified attributes are assigned back so the window applies the match-parent width and
     * height.
     */
    override fun setUpWindow(window: Window) {
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }.let {
            window.attributes = it
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTip()
        // The default of true means a first run, with nothing stored, shows the guide.
        val isFirstTapShotShowState =
            SPUtils.get("is_first_show_sdcard_tip", true) as Boolean
        //第一次引导后不再显示
        if (!isFirstTapShotShowState && !DEBUG_MODE) {
            toGallery()
        }
        binding.imgClose.onClick {
            dismiss()
        }

    }


    fun initTip() {
        binding.tvNext.setOnClickListener {
            // Pages 0 and 1 advance one page. On page 2, the last page, the flag is stored as
            // false and the dialog closes. For example, a tap on page 1 moves to page 2, and the
            // next tap saves the flag and dismisses.
            if (binding.vpBanner.currentItem < 2) {
                binding.vpBanner.currentItem = (binding.vpBanner.currentItem + 1)
            } else {
                SPUtils.put("is_first_show_sdcard_tip", false)
                toGallery()
            }
        }
        // The adapter is built from the current foreground activity, not the constructor's. If
        // there is none, or it is not a FragmentActivity, the dialog dismisses (running the
        // callback) without setting up the pager.
        val activity = ActivityHelper.getCurrentActivity()
        if (activity == null || activity !is FragmentActivity) {
            dismiss()
            return
        }
        val adapter =
            CameraBannerPagerAdapter(
                activity,
                HSCameraBannerItem.getRes()
            )
        with(binding) {
            vpBanner.adapter = adapter
            vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    // All three dots are reset to gray and the selected one is turned black. Any
                    // position above 2 leaves all of them gray.
                    ivCircle01.setImageResource(R.drawable.hs_bg_circle_gray)
                    ivCircle02.setImageResource(R.drawable.hs_bg_circle_gray)
                    ivCircle03.setImageResource(R.drawable.hs_bg_circle_gray)
                    when (position) {
                        0 -> {
                            ivCircle01.setImageResource(R.drawable.hs_bg_circle_black)
                        }
                        1 -> {
                            ivCircle02.setImageResource(R.drawable.hs_bg_circle_black)
                        }
                        2 -> {
                            ivCircle03.setImageResource(R.drawable.hs_bg_circle_black)
                        }
                    }
                    super.onPageSelected(position)
                }
            })

        }


    }

    fun toGallery() {
        dismiss()
    }


    /**
     * The callback runs before the window closes, on each call.
     */
    override fun dismiss() {
        callBack?.invoke()
        super.dismiss()
    }


}
