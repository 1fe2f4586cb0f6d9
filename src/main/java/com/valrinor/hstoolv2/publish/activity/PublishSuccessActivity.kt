/*
 * Shows the result screen after a design is published, and its buttons depend on whether the
 * publish belonged to a contest. Callers open it through showPublishSuccess, which packs the
 * contest info as a JSON string into the Intent. onCreate reads that string back and shows either
 * a check-contest button or a go-home button. Each button logs a click event before navigating,
 * and the my-design button and back press also post DesignPublishEvent on HSBus. Once the screen
 * is resumed, it reports a publish action to the profile API.
 */
package com.valrinor.hstoolv2.publish.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.DesignPublishEvent
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.IHSProfileRouter
import com.valrinor.hsprofileapi.UserActionType
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.databinding.HsActivityPublishSuccessBinding
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.base.components.BaseActivity
import com.talvario.utils.PageTrackHelper
import com.taobao.android.nav.Nav

class PublishSuccessActivity : BaseActivity() {
    companion object {
        /**
         * contestInfo is turned into a string because Intent extras cannot hold a JSONObject. A
         * null contestInfo leaves the extra null, and onCreate treats that as the no-contest case.
         */
        fun showPublishSuccess(activity: Activity, contestInfo: JSONObject?, image: String?) {
            val intent = Intent(activity, PublishSuccessActivity::class.java)
            intent.putExtra("contestInfo", contestInfo?.toJSONString())
            intent.putExtra("image", image)
            activity.startActivity(intent)
        }
    }

    lateinit var binding: HsActivityPublishSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageTrackHelper.track(this, "result", "a21deg.b59739452")
        binding = HsActivityPublishSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getStringExtra("contestInfo").let {
            // Null or empty means the publish was not tied to a contest. Both branches set the
            // same tip text and differ only in which button is visible.
            if (!it.isNullOrEmpty()) {
                val contestInfo = JSON.parseObject(it)
                binding.tvTip.text = getString(R.string.tool_publish_success_desc)
                binding.tvCheckContest.visibility = View.VISIBLE
                binding.tvCheckContest.text =
                    getString(R.string.tool_check_contest, contestInfo.getString("title"))
                binding.tvCheckContest.onClick {
                    AnalyticsUtils.getInstance().trackClickEvent("result", "result_check_contest", null)
                    // Opens the contest detail with CLEAR_TOP, this contest's id and tab=my, then
                    // calls finish() so this result screen does not stay on the back stack.
                    Nav.from(it.context)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .toUri(
                            Uri.parse("appscheme://m.app.example/contestDetail")
                                .buildUpon()
                                .appendQueryParameter("contestId", contestInfo.getString("id"))
                                .appendQueryParameter("tab", "my")
                                .build().toString()
                        )
                    finish()
                }
                binding.tvGoHome.visibility = View.GONE
            } else {
                binding.tvTip.text = getString(R.string.tool_publish_success_desc)
                binding.tvCheckContest.visibility = View.GONE
                binding.tvGoHome.visibility = View.VISIBLE
            }
        }

        binding.tvGoHome.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("result", "result_home", null)
            Nav.from(this).toUri("appscheme://m.app.example/index?tab=design")
        }

        binding.tvCheckMyDesign.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("result", "result_check_my", null)
            HSBus.post(DesignPublishEvent())
            (ApiCenter.apiMap[IHSProfileRouter::class.java] as IHSProfileRouter).toMyProfile(this, true)
        }

        // The block starts only once the activity reaches RESUMED, so the publish is counted once
        // per onCreate, and a recreated activity counts it again.
        lifecycleScope.launchWhenResumed {
            //设计发表成功的时候调用
            val profileApi = ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi
            profileApi.countUserAction(UserActionType.ACTION_PUBLISH)
        }
    }

    /**
     * Back press only posts DesignPublishEvent. super is not called, so the default back handling
     * does not run here.
     */
    override fun onBackPressed() {
        HSBus.post(DesignPublishEvent())
    }

}
