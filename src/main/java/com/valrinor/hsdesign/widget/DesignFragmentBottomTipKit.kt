/*
 * A bottom tip bar with a vote row and an MGM invite-code row. Construction inflates the layout,
 * wires the clicks and starts a server check that decides whether the MGM row appears. A per-user
 * boolean in KV, once set, keeps the MGM row hidden on later checks. It is set on the close tap,
 * when the session is older than EXPIRED_LIMIT, or when the server answers anything but true.
 * showBottomTip and hideBottomTip slide both rows together, with isTipShow stopping a repeat call
 * from restarting the animation.
 */
package com.valrinor.hsdesign.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.MgmFillDialogEvent
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesign.databinding.LayoutDesignBottomTipBinding
import com.valrinor.hsdesign.mvi.data.model.CheckMgmCodeResponse
import com.valrinor.hsdesign.mvi.data.request.CheckMgmCodeRequest
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.base.KV
import com.talvario.base.utils.ActivityHelper
import com.talvario.valrinor.HSSessionManager
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import com.taobao.android.nav.Nav
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DesignFragmentBottomTipKit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val MGM_CLOSE_EVENT_TAG = "MGM_CLOSE_EVENT_TAG"
    lateinit var binding: LayoutDesignBottomTipBinding
    /**
     * Starts true because both rows begin at their laid-out position, so the first hideBottomTip
     * call animates and the first showBottomTip call does nothing.
     */
    var isTipShow = true

    /**
     * Milliseconds compared against elapsed time since the session's modified stamp: 604,800,000
     * ms is seven days.
     */
    val EXPIRED_LIMIT = 604_800_000L

    val DEBUG_MODE = false

    init {
        initView()
    }

    fun initView() {
        binding = LayoutDesignBottomTipBinding.inflate(LayoutInflater.from(context), this)
        // Empty listeners make the rows clickable, so taps on their background are consumed here
        // instead of reaching views underneath.
        binding.rlVote.setOnClickListener { }
        binding.rlMgm.setOnClickListener { }
        binding.tvVote.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("design_main", "vote", null)
            Nav.from(context)
                .toUri("valrinor://m.valrinor.com/flutter?needLogin=true&un_flutter=true&flutter_path=vote")
        }
        binding.tvMgm.onClick {
            HSBus.post(MgmFillDialogEvent())
        }
        // Closing stores the flag first, so later checks return early and the rows stay gone.
        binding.ivMgmClose.onClick {
            setKV()
            binding.rlMgm.visibility = View.GONE
            binding.rlVote.visibility = View.GONE
        }

        initMgmCheck()
    }

    /**
     * The key is the tag plus the session uid, so the flag is kept per account.
     */
    fun setKV() {
        KV.defaultKV().putBool(
            MGM_CLOSE_EVENT_TAG + HSSessionManager.getInstance().session.uid,
            true
        )
    }

    fun initMgmCheck() {
        if (DEBUG_MODE) {
            binding.rlVote.visibility = View.GONE
            binding.rlMgm.visibility = View.VISIBLE
            binding.tvMgmTip.text = "Is there an invitation code? Fill in and get referral gifts～"
            return
        }
        // With no uid the method returns without touching visibility or the flag.
        val uid = ApiCenter.get(IHSProfileApi::class.java).getMyProfileUid()
        if (TextUtils.isEmpty(uid)) {
            return
        }
        if (KV.defaultKV().getBool(MGM_CLOSE_EVENT_TAG + uid, false)) {
            // 用户点过脚部的close，不再展示MGM UI
            return
        }
        if (HSSessionManager.getInstance().session != null) {
            // The stamp is read as epoch milliseconds. For example, if now minus modified is
            // 700,000,000, that exceeds 604,800,000, so the flag is stored and no request is sent.
            val createTime = HSSessionManager.getInstance().session.modified
            if (!TextUtils.isEmpty(createTime)) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - createTime.toLong() > EXPIRED_LIMIT) {
                    // 注册时间超过了需要展示MGM的有效时间，直接set lock
                    setKV()
                    return
                }
            }
        }

        // The request runs only when the current activity is a FragmentActivity; its
        // lifecycleScope cancels the work if that activity is destroyed.
        val activity = ActivityHelper.getCurrentActivity() as? FragmentActivity
        activity?.let {
            it.lifecycleScope.launch {
                // Any failure, including the exception thrown below for an unsuccessful API call,
                // is swallowed here. The rows then stay as they are and the flag is not stored, so
                // the check runs again next time.
                kotlin.runCatching {
                    val request = CheckMgmCodeRequest(uid!!)
                    // The blocking Mtop call runs on the IO dispatcher. The visibility changes
                    // below run back on the scope's main dispatcher.
                    val result = withContext(Dispatchers.IO) {
                        val monitor = HSMonitor("network", request.apiName)
                        val wrapper = MtopResponseWrapper(
                            TalvarioMtopStation.syncStart(request)
                        )
                        val headerFields = wrapper.mtopResponse.headerFields
                        // Takes the first value of the header, or null when the header is absent.
                        val eagleEyeId = headerFields.get("x-eagleeye-id")?.get(0)
                        // The outcome is committed before the success check, so failed calls are
                        // reported with their code and message as well.
                        monitor.commit(
                            if (wrapper.isApiSuccess) 1 else 0,
                            eagleEyeId,
                            wrapper.retCode,
                            wrapper.mtopResponse.retMsg,
                            null
                        )

                        if (!wrapper.isApiSuccess) {
                            throw TalvarioRemoteException(
                                wrapper.mtopResponse, wrapper.mtopResponse.retMsg,
                                wrapper.retCode, wrapper.response
                            )
                        } else {
                            JSON.parseObject(
                                wrapper.data.toString(),
                                CheckMgmCodeResponse::class.java
                            )
                        }
                    }

                    runCatching {
                        // Only a data value of exactly true shows the MGM row in place of the vote
                        // row. False or null stores the flag, so the request is not repeated.
                        if (result?.data == true) {
                            binding.rlVote.visibility = View.GONE
                            binding.rlMgm.visibility = View.VISIBLE
                        } else {
                            setKV()
                        }
                    }
                }
            }
        }
    }

    fun showBottomTip() {
        if (!isTipShow) {
            isTipShow = true
            binding.rlVote.animate().translationY(0f).setDuration(500).start()
            binding.rlMgm.animate().translationY(0f).setDuration(500).start()
        }
    }

    fun hideBottomTip() {
        if (isTipShow) {
            isTipShow = false
            // Each row moves down by its own measured height, which is zero if the view has not
            // been measured yet.
            binding.rlVote.animate()
                .translationY(binding.rlVote.measuredHeight.toFloat()).setDuration(500).start()
            binding.rlMgm.animate()
                .translationY(binding.rlMgm.measuredHeight.toFloat()).setDuration(500).start()
        }
    }
}
