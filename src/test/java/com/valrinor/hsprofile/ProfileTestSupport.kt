package com.valrinor.hsprofile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import com.talvario.android.common.ApiCenter
import com.talvario.hsloginapi.IHSLoginApi
import com.talvario.hsloginapi.ext.SimpleLoginCallback
import com.talvario.valrinor.R
import com.talvario.valrinor.activities.HSAccountLoginActivity
import com.valrinor.localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app as its start joined it, a user signed in through the login screen. */
object ProfileTestSupport {
    fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(40) }

    /** Ends the session a previous test left (the login singletons outlive its app), through the app's logout. */
    fun signOut() {
        ApiCenter.get(IHSLoginApi::class.java).logout(object : SimpleLoginCallback {})
        idle()
    }

    fun signIn(email: String = "alice@example.com", password: String = "alice123") {
        LocalServer.reset()
        signOut()
        val screen = Robolectric.buildActivity(HSAccountLoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/account_login"))).setup().get()
        screen.findViewById<EditText>(R.id.editTextUserNameSignIn)!!.setText(email)
        screen.findViewById<EditText>(R.id.editTextPasswordSignIn)!!.setText(password)
        screen.findViewById<android.view.View>(R.id.btnSendSignIn)!!.performClick()
        idle()
    }

    fun route(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(RuntimeEnvironment.getApplication().packageName)
}
