package com.valrinor.hsmodel

import android.os.Looper
import com.valrinor.hsprofile.ProfileTestSupport
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A fresh server and u1 (alice, not VIP) signed in through the login screen. */
object ModelTestSupport {
    fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); Thread.sleep(60) }

    fun start() = ProfileTestSupport.signIn()

    fun boards(): List<JSONObject> = JSONArray(LocalServer.state("boards")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
}
