/*
 * Builds launch parameters from the launching activity's intent URI and, for that activity's
 * lifetime, registers two web bridge actions with HSCommonWvPlugin. bind must be called first: it
 * stores the activity, parses the parameters, then observes the lifecycle so that onCreate adds
 * both actions and onDestroy removes them and drops the activity reference. One action records the
 * design's save-state "changed" flag from a JSON payload. The other finishes the bound activity.
 */
package com.valrinor.hstoolv2.utils

import android.app.Activity
import android.taobao.windvane.jsbridge.WVCallBackContext
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.common.js.HSCommonWvPlugin
import com.valrinor.hstoolv2.activity.HSToolV2Activity

class HSToolV2Controller : DefaultLifecycleObserver {


    data class HSToolV2Params(
        val roomId: String?,
        val designId: String?,
        val contestId: String?,
        val toolVersion: String,
        val cacheId: String?
    )

    private var activity: HSToolV2Activity? = null
    private val designSaveStateChangeAction = DesignSaveStateChangeAction()
    private val forceQuitAction = ForceQuitAction()
    var toolV2Params: HSToolV2Params? = null
        private set
    var isDesignSaveStateChanged: Boolean = false
        private set

    fun bind(activity: HSToolV2Activity) {
        this.activity = activity
        parseParams(activity)
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        HSCommonWvPlugin.addAction(designSaveStateChangeAction)
        HSCommonWvPlugin.addAction(forceQuitAction)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity = null
        // Stops the lifecycle from holding this controller once the activity is gone.
        owner.lifecycle.removeObserver(this)
        HSCommonWvPlugin.removeAction(designSaveStateChangeAction)
        HSCommonWvPlugin.removeAction(forceQuitAction)
    }

    inner class DesignSaveStateChangeAction :
        HSCommonWvPlugin.HSPluginAction {
        override fun execute(params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
            // A null params string or a null parse result gives false; for example
            // {"changed":true} gives true, and a payload without the key gives false.
            isDesignSaveStateChanged = params?.run {
                JSON.parseObject(params)?.getBooleanValue("changed") ?: false
            } ?: false
            return true
        }

        override fun actionName(): String {
            return "designSaveStateChange"
        }

    }


    inner class ForceQuitAction : HSCommonWvPlugin.HSPluginAction {

        override fun execute(params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
            // Does nothing once onDestroy has cleared the activity.
            activity?.finish()
            return true
        }

        override fun actionName(): String {
            return "forceQuit"
        }

    }

    /**
     * toolVersion is "v4" only when mode is exactly "2"; a missing or any other mode gives "v3".
     * With no intent data, toolV2Params is left as it was.
     */
    fun parseParams(activity: Activity) {
        activity.intent.data?.let { data ->
            toolV2Params = HSToolV2Params(
                data.getQueryParameter("roomId"),
                data.getQueryParameter("designId"),
                data.getQueryParameter("contestId"),
                if (data.getQueryParameter("mode") == "2") "v4" else "v3",
                data.getQueryParameter("cacheId")
            )
        }
    }

}
