/*
 * Shows a vertical header of design entry tiles with rounded corners and wires each tile to its
 * own navigation target. bindData waits 300 ms, fetches the app config on the IO dispatcher and
 * sets newV1Switch from the first config entry. When the switch is true, including after any
 * thrown error, the old-function block is shown at once. Otherwise the block's visibility follows
 * the user's profile flow through V1ShowCollector. The shoot tile reads newV1Switch when it is
 * clicked, so a click before the config arrives uses the initial true value.
 */
package com.valrinor.hsdesign.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.databinding.LayoutDesignHeaderBinding
import com.valrinor.hsdesign.mvi.data.request.AppConfigRequest
import com.valrinor.hsdesign.mvi.view.state.DesignFunctionHeaderUiState
import com.valrinor.hsdesign.utils.RoomListNavController
import com.valrinor.hsdesignapi.model.AppConfigResponse
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.ext.myProfileModelFlow
import com.valrinor.hstoolapi.IHSToolRouter
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp
import com.talvario.android.network.send
import com.talvario.appinfo.AppEnvironment
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.carousel.StackCarousel
import com.talvario.utils.DimensionUtil
import com.talvario.utils.ImageUtils
import com.talvario.utils.MainThreadUtils
import com.taobao.android.nav.Nav
import com.taobao.uikit.extend.feature.view.TUrlImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DesignFunctionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutDesignHeaderBinding

    private var isInit = false
    /**
     * Starts true; it is replaced only when the response has a non-empty data list, where a null
     * switch counts as false, and it is reset to true on any thrown error.
     */
    private var newV1Switch = true

    /**
     * Opened by the AI designer tile in every environment except product, which uses URL_PRD.
     */
    var URL_PRE = "https://pre-www.room-design.example/ai-room-design"

    var URL_PRD = "https://www.room-design.example/ai-room-design"

    /**
     * initView runs first, so binding is assigned before anything else can touch it.
     */
    init {
        initView()
        initAttr(context, attrs)
    }

    fun initView() {
        orientation = LinearLayout.VERTICAL
        binding = LayoutDesignHeaderBinding.inflate(LayoutInflater.from(context), this)
        // One provider is shared by all four tiles; it reads each view's own size when the outline
        // is built, so every tile gets a 6dp rounded rect matching its size.
        val clipOutlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, 6.toDp().toFloat())
            }
        }

        // The provider alone only shapes the outline; clipToOutline is what clips the tile's
        // content to the rounded corners.
        binding.flQuickStart.clipToOutline = true
        binding.flQuickStart.outlineProvider = clipOutlineProvider

        binding.flToolV1.clipToOutline = true
        binding.flToolV1.outlineProvider = clipOutlineProvider

        binding.flAiDesigner.clipToOutline = true
        binding.flAiDesigner.outlineProvider = clipOutlineProvider

        binding.tvToolV1Title.setText(R.string.design_func_tool_v1_photo_title)

        binding.flToolV1AR.clipToOutline = true
        binding.flToolV1AR.outlineProvider = clipOutlineProvider
    }

    fun initAttr(context: Context, attrs: AttributeSet?) {

    }

    /**
     * The coroutine is tied to lifecycleOwner and is cancelled with it. The click listeners below
     * are set right away, before the delayed config step runs.
     */
    fun bindData(lifecycleOwner: LifecycleOwner, uiState: DesignFunctionHeaderUiState?) {
        lifecycleOwner.lifecycleScope.launch {
            delay(300)
            isInit = true
            try {
                // The request runs on IO, and the result comes back on the lifecycle scope's main
                // dispatcher, so the view updates below run on the main thread.
                val appConfigResult = withContext(Dispatchers.IO) {
                    AppConfigRequest().send(
                        AppConfigResponse::class.java
                    )
                }
                // A null result or a null or empty data list leaves newV1Switch unchanged.
                appConfigResult?.let {
                    it.data?.let { data ->
                        if (data.isNotEmpty()) {
                            newV1Switch = data[0].resourceContent?.shootToolSwitch == true
                        }
                    }
                }
            } catch (_: Throwable) {
                // Any failure falls back to the V3 entry.
                newV1Switch = true
            }
            // Returning here means the profile flow is never collected in this case.
            if (newV1Switch) {
                setV1Show(true)
                return@launch
            }

            // collect suspends for as long as the flow keeps emitting, and each profile updates
            // visibility through V1ShowCollector.
            val profileApi = ApiCenter.apiMap.get(IHSProfileApi::class.java)
            (profileApi as IHSProfileApi).myProfileModelFlow.collect(V1ShowCollector(this@DesignFunctionHeader))
        }


        // The carousel shows the adapter's three fixed drawables and is bound to the same
        // lifecycle owner.
        binding.stackCarousel.adapter = ToolV2StackCarouselAdapter()
        binding.stackCarousel.bindLifecycle(lifecycleOwner)

        // The caller's callback runs first; navigation happens only when the context is itself a
        // FragmentActivity.
        binding.flQuickStart.onClick {
            uiState?.beforeClickQuickStart?.invoke()
            if (context is FragmentActivity) {
                RoomListNavController.get(context as FragmentActivity).quickStart()
            }
        }

        // V1通道
        binding.flToolV1.onClick {
            // With the switch true, the click is tracked and the V3 conductor opens; with it
            // false, the V1 conductor opens.
            uiState?.beforeClickShootDesign?.invoke()
            if (context is FragmentActivity) {
                if (newV1Switch) {
                    AnalyticsUtils.getInstance().trackClickEvent("design_main", "shoot_design", null)

                    RoomListNavController.get(context as FragmentActivity).navToolV3Conductor(false)
                } else {
                    RoomListNavController.get(context as FragmentActivity).navToolV1Conductor(false)
                }
            }
        }

        binding.flToolV1AR.onClick {


            uiState?.beforeClickAr?.invoke()

            // The AR tool is opened first, and the silent exit of the room list is posted to the
            // main thread 1500 ms later.
            ApiCenter.get(IHSToolRouter::class.java).toToolV1Ar()

            if (context is FragmentActivity) {
                MainThreadUtils.runOnMainThread({
                    RoomListNavController.get(context as FragmentActivity).silentExit()
                }, 1500)
            }
        }
        binding.flAiDesigner.onClick {

            com.allemex.businessimpl.track.firebase.AnalyticsUtils.getInstance()
                .trackClickEvent("design_main", "clickAIGC", null)

            // Nothing opens when there is no current activity. The product environment uses
            // URL_PRD, and every other environment uses URL_PRE.
            if (ActivityHelper.getCurrentActivity() != null) {

                if (AppEnvironment.getCurrentEnv() == AppEnvironment.Env.PRODUCT) {
                    Nav.from(context).toUri(URL_PRD)
                } else {
                    Nav.from(context).toUri(URL_PRE)
                }
            }
        }
    }


    /**
     * 设置v1入口是否显示
     * @param show 是否显示
     */
    internal fun setV1Show(
        show: Boolean,
    ) {
        // oldFunc follows show, but tvNew follows newV1Switch. For example, with the switch false
        // and show true, oldFunc is visible, tvNew is gone and the old-user tips are used.
        binding.oldFunc.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvNew.visibility = if (newV1Switch) View.VISIBLE else View.GONE

        binding.tvQuickStart.setText(if (show) R.string.hs_old_user_home_room_tips else R.string.hs_new_user_home_room_tips)
    }

    /**
     * getView builds a new center-cropped image with 6dp corners for each index, so index must
     * stay within 0 to 2.
     */
    class ToolV2StackCarouselAdapter : StackCarousel.Adapter() {
        companion object {
            @JvmField
            val DATA = intArrayOf(
                R.drawable.bg_entrance_tool_v2_item1,
                R.drawable.bg_entrance_tool_v2_item2,
                R.drawable.bg_entrance_tool_v2_item3
            )
        }

        override fun getView(parent: ViewGroup, index: Int): View {
            return TUrlImageView(parent.context)
                .apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    ImageUtils.setImageRoundFeature(this, DimensionUtil.dip2px(6F))
                    setImageResource(DATA[index])
                }
        }

        override fun getItemCount(): Int {
            return DATA.size
        }

        override fun gapStep(): Int {
            return 4.toDp()
        }
    }
}
