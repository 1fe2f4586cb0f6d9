/*
 * Announces a medal the user has earned, showing its name and description, and routes to share or
 * detail pages. onCreate binds the medal text and wires close, share and detail buttons. It then
 * calls initTrack to fetch the user's uid and logs an exposure event. Every event goes through
 * trackEvent under "pop_medal" and carries member_id. The share and detail buttons put the medal
 * into a Bundle and navigate from the current activity before dismissing.
 */
package com.valrinor.hsprofile.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesignapi.model.MedalClassifyData
import com.valrinor.hsdesignapi.model.MedalListData
import com.valrinor.hsprofile.databinding.DialogGetMedelBinding
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.base.BaseDialog
import com.talvario.base.utils.ActivityHelper
import com.talvario.utils.WindowUtils
import com.taobao.android.nav.Nav

/**
 * @Desc 获取勋章弹窗
 */
class GetMedelDialog(
    context: Context,
    val item: MedalListData,
    val callBack: (() -> Unit)?
) : BaseDialog(context) {
    /**
     * uid stays null until initTrack runs near the end of onCreate.
     */
    var uid: String? = null
    val binding by lazy { DialogGetMedelBinding.inflate(layoutInflater) }

    fun initTrack() {
        // The uid is read from the profile API that is registered in ApiCenter.apiMap under its
        // interface class.
        uid = (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileUid()
    }

    override fun setUpWindow(window: Window) {
        window.decorView.setPadding(0, 0, 0, 0)
        val params = window.attributes
        params.width = (WindowUtils.getWindowSize().x * 0.89f).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvName.text = item.name
        binding.tvDetail.text = item.description
        binding.imgClose.onClick {
            trackEvent("close")
            dismiss()
        }
        binding.llShare.onClick {
            trackEvent("share")
            val bundle = Bundle()
            // The single medal is wrapped in a one-element list, because the share page expects a
            // MedalClassifyData.
            val data = MedalClassifyData(
                "",
                "",
                arrayListOf(item)
            )
            bundle.putSerializable("MEDAL_CLASSIFY_DATA", data)
            Nav.from(ActivityHelper.getCurrentActivity()).withExtras(bundle).toUri("demoapp://m.demoapp.example/medelsShare")
            dismiss()
        }

        binding.llDetail.onClick {
            trackEvent("my_medal_clk")
            val bundle = Bundle()
            // The detail page gets the medal itself plus the uid under "uid". The uid is set by
            // the time any click can happen.
            bundle.putSerializable("MEDAL_LIST_DATA", item)
            bundle.putString("uid",uid)
            Nav.from(ActivityHelper.getCurrentActivity()).withExtras(bundle).toUri("demoapp://m.demoapp.example/medelsDetail")
            dismiss()
        }
        // initTrack must run before the exposure event so that the event's member_id is filled in
        // rather than null.
        initTrack()
        trackEvent("expose")
    }

    /**
     * Sends every event, including "expose", as a click event on the "pop_medal" page, with the
     * current uid as member_id.
     */
    fun trackEvent(eventName:String){
        AnalyticsUtils.getInstance().trackClickEvent(
            "pop_medal",
            eventName,
            mapOf("member_id" to uid)
        )
    }

    companion object
}
