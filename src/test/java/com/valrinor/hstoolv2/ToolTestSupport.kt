package com.valrinor.hstoolv2

import android.os.Looper
import android.taobao.windvane.jsbridge.WVPluginManager
import com.allemex.businessimpl.common.js.HSCommonWvPlugin
import com.talvario.android.common.ApiCenter
import com.talvario.appinfo.AppGlobals
import com.talvario.base.utils.ActivityHelper
import com.valrinor.hstool.ToolContributeManager
import com.valrinor.hscontestapi.IHSContestApi
import com.valrinor.hsdesign.HSContestApiImpl
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hstool.HSToolApiImpl
import com.valrinor.hstool.HSToolManager
import com.valrinor.hstool.HSToolRouterImpl
import com.valrinor.hstoolapi.IHSToolApi
import com.valrinor.hstoolapi.IHSToolRouter
import com.valrinor.localserver.LocalServer
import mtopsdk.mtop.intf.Mtop
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/** What the app's start-up does for the tool (no MainInjector yet), with alice logged in. */
object ToolTestSupport {
    fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Thread.sleep(60) }

    fun start(email: String = "alice@example.com", password: String = "alice123"): String {
        LocalServer.reset()
        val app = RuntimeEnvironment.getApplication()
        // the sandbox outlives a test class: track this test's activities, forget the last contest
        ActivityHelper::class.java.getDeclaredField("sInited").apply { isAccessible = true }.setBoolean(null, false)
        ActivityHelper.ACTIVITY_LIST.clear()
        ActivityHelper.currentActivity = null
        ToolContributeManager.clearCurrentContestExtras()
        AppGlobals.init(app)
        val login = JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login", "1.0",
                JSONObject().put("email", email).put("password", password).toString(), null)).getJSONObject("data")
        val uid = login.getString("uid")
        Mtop.instance(null, app).registerSessionInfo(login.getString("sid"), uid)
        // a minimal profile API in place of the app's: the tool only asks it who is logged in
        ApiCenter.put(IHSProfileApi::class.java, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IHSProfileApi::class.java)) { _, m, _ ->
            when {
                m.name == "getMyProfileUid" -> uid
                m.returnType == java.lang.Boolean.TYPE -> false
                else -> null
            }
        })
        ApiCenter.put(IHSToolApi::class.java, HSToolApiImpl())
        ApiCenter.put(IHSToolRouter::class.java, HSToolRouterImpl())
        ApiCenter.put(IHSContestApi::class.java, HSContestApiImpl())
        WVPluginManager.registerPlugin("HSPlugin", HSCommonWvPlugin::class.java)
        HSToolManager.init()
        return uid
    }

    fun find(collection: String, id: String): JSONObject {
        val all = JSONArray(LocalServer.state(collection))
        return (0 until all.length()).map { all.getJSONObject(it) }.first { it.getString("id") == id }
    }
}
