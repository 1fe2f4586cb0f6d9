package com.valrinor.hsmodel

import android.os.Looper
import com.talvario.android.common.ApiCenter
import com.talvario.appinfo.AppGlobals
import com.talvario.hsloginapi.IHSLoginApi
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.localserver.LocalServer
import kotlinx.coroutines.flow.emptyFlow
import mtopsdk.mtop.intf.Mtop
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/** A fresh server, u1 (alice, not VIP) signed in, and the minimal profile API the model screens ask. */
object ModelTestSupport {
    fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); Thread.sleep(60) }

    fun start() {
        LocalServer.reset()
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.init(app)
        val login = JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login", "1.0",
            "{\"email\":\"alice@example.com\",\"password\":\"alice123\"}", null)).getJSONObject("data")
        val sid = login.getString("sid")
        Mtop.instance(null, app).registerSessionInfo(sid, "u1")
        ApiCenter.put(IHSLoginApi::class.java, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IHSLoginApi::class.java)) { _, m, _ ->
            when (m.name) { "getSid" -> sid; "getUid" -> "u1"; "isSessionValid" -> true; else -> if (m.returnType == java.lang.Boolean.TYPE) false else null }
        } as IHSLoginApi)
        ApiCenter.put(IHSProfileApi::class.java, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IHSProfileApi::class.java)) { _, m, a ->
            when (m.name) {
                "getMyProfileUid" -> "u1"
                "isMyself" -> a[0] == "u1"
                "relationshipChangeEvent" -> emptyFlow<Any>()
                else -> if (m.returnType == java.lang.Boolean.TYPE) false else null
            }
        } as IHSProfileApi)
    }

    fun boards(): List<JSONObject> = JSONArray(LocalServer.state("boards")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
}
