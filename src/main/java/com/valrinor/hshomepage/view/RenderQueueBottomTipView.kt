/*
 * Shows a bottom bar that reports render queue progress and lets the user open the design draft
 * list. At construction it uses the lifecycle scope of the current FragmentActivity in two ways.
 * One coroutine creates a GlobalRenderPollingQueue and reposts each polled result on HSBus as a
 * RenderQueueUpdateEvent. A second coroutine collects those events, slides the bar in when the
 * state asks for it, and updates the image, text and status icons. The host must call onResume and
 * onPause to start and pause polling, and isTipShow makes repeated show or hide calls do nothing.
 */
package com.valrinor.hshomepage.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hsdesign.databinding.LayoutRenderQueueBottomTipBinding
import com.valrinor.hsdesignapi.model.RenderUiState
import com.valrinor.hsdesignapi.model.event.RenderQueueUpdateEvent
import com.valrinor.hsdesignapi.model.toUiState
import com.valrinor.hsprofile.utils.GlobalRenderPollingQueue
import com.talvario.android.common.onClick
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.talvario.appinfo.AppGlobals
import com.talvario.base.utils.ActivityHelper
import com.talvario.utils.NavUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class RenderQueueBottomTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val TAG = "TestEvenPollingQueue"

    private val binding: LayoutRenderQueueBottomTipBinding =
        LayoutRenderQueueBottomTipBinding.inflate(LayoutInflater.from(context), this, true)
    private var renderPollingQueue: GlobalRenderPollingQueue? = null
    /**
     * Starts true so that the hide posted from initView actually runs and moves the bar off
     * screen; starting false would make that first hide a no-op and leave the bar visible.
     */
    private var isTipShow = true
    private var lifecycleScope: CoroutineScope? = null
    /**
     * Assigned only when an update event arrives, so reading it before the first event throws.
     */
    private lateinit var state: RenderUiState

    init {
        initView()
    }

    fun initView() {
        // Posting waits until after layout, so measuredHeight is known and the bar can be
        // translated fully below its resting place.
        binding.rlRender.post { hideBottomTip() }
        binding.ivBg.setRoundCorner(4.toDp())
        binding.ivSuccess.setRoundCorner(4.toDp())

        binding.ivClose.onClick {
            hideBottomTip(true)
        }
        (ActivityHelper.getCurrentActivity() as? FragmentActivity)?.let {
            it.lifecycleScope.launch {
                lifecycleScope = this
                // The null check creates the queue only once per view, and collect then suspends
                // this coroutine for as long as the result flow stays active.
                if (renderPollingQueue == null) {
                    renderPollingQueue = GlobalRenderPollingQueue(lifecycleScope!!)
                    //轮询结果，全局抛出事件
                    renderPollingQueue?.renderResult
                        ?.collect {
                            HSBus.post(RenderQueueUpdateEvent(it.renderQueueResponse))
                        }
                }
            }

            // Events are collected in their own coroutine because the first coroutine stays
            // suspended in its collect.
            it.lifecycleScope.launch {
                HSBus.busImpl.bus
                    .filterIsInstance<RenderQueueUpdateEvent>()
                    .collect {
                        state = it.data.toUiState()
                        // An event can slide the bar in but never hides it, and the content below
                        // is refreshed whether or not the bar is shown.
                        if (state.isShow) {
                            showBottomTip()
                        }
                        Log.d(TAG, "TestEvenPollingQueue showBottomTip() $state")
                        changeImageRenderStatus(state)
                    }
            }
        }
        // 按钮点击事件
        binding.tvBtn.onClick {
            ActivityHelper.getCurrentActivity()?.let {
                NavUtils.nav(it, "valrinor://m.valrinor.com/designDraftList")
                hideBottomTip()
            }
        }

    }

    /**
     * 改变图片渲染状态
     */
    fun changeImageRenderStatus(renderUiState: RenderUiState) {
        binding.ivInProcess.setImageUrl(renderUiState.image)
        binding.ivSuccess.setImageUrl(renderUiState.image)
        binding.tvTip.setText(renderUiState.tip)
        binding.tvBtn.setText(renderUiState.checkBtnTxt)
        // Statuses 10 and 0 show the in-progress image, 20 shows full success, and 30 shows the
        // success image at 0.8 alpha with a warning icon; any other value leaves the visibility as
        // it was.
        when (renderUiState.status) {
            10 -> { //渲染中
                binding.ivInProcess.visibility = VISIBLE
                binding.ivSuccess.visibility = GONE
                binding.ivWarn.visibility = GONE
                binding.tvBtn.visibility = GONE
            }

            20 -> { //渲染成功
                binding.ivInProcess.visibility = GONE
                binding.ivSuccess.visibility = VISIBLE
                binding.ivSuccess.alpha = 1f
                binding.ivWarn.visibility = GONE
                binding.tvBtn.visibility = VISIBLE
                HSToast.showShort(
                    AppGlobals.getApplication().getString(com.taobao.hsresource.R.string.hs_render_contribute_tips)
                )
            }
            30 -> {
                binding.ivInProcess.visibility = GONE
                binding.ivSuccess.alpha = .8f
                binding.ivSuccess.visibility = VISIBLE
                binding.ivWarn.visibility = VISIBLE
                binding.tvBtn.visibility = VISIBLE
            }
            0 -> {
                binding.ivInProcess.visibility = VISIBLE
                binding.ivSuccess.visibility = GONE
                binding.ivWarn.visibility = GONE
                binding.tvBtn.visibility = GONE
            }
        }
    }


    /**
     * Only takes effect after the first coroutine has created the queue.
     */
    fun onResume() {
        // 轮询加入协程
        renderPollingQueue?.enqueuePolling()
    }

    fun onPause() {
        //暂停轮询，结束协程
        renderPollingQueue?.onPause()
    }

    /**
     * 显示底部提示
     */
    fun showBottomTip() {
        if (!isTipShow) {
            isTipShow = true
            binding.rlRender.visibility = VISIBLE
            // The bar is made visible first so the slide from its hidden offset back to 0 can be
            // seen.
            binding.rlRender.animate()
                .translationY(0f)
                .setDuration(500)
                .start()
        }
    }

    /**
     * 隐藏底部提示
     */
    fun hideBottomTip(animate: Boolean = false) {
        if (isTipShow) {
            isTipShow = false
            try {
                // Without animation the bar disappears at once, and the animation still moves it
                // down so that a later show slides it up. With animation it stays visible until
                // the end action hides it.
                if (!animate) {
                    binding.rlRender.visibility = GONE
                }
                binding.rlRender.animate()
                    .translationY(binding.rlRender.measuredHeight.toFloat())
                    .withEndAction {
                        binding.rlRender.visibility = GONE
                    }
                    .setDuration(500)
                    .start()
            } catch (_: Exception) {

            }
        }
    }
}
