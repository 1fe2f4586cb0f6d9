package com.valrinor.hsprofile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import com.talvario.android.common.ApiCenter
import com.talvario.appinfo.AppGlobals
import com.talvario.hsloginapi.IHSLoginApi
import com.talvario.hsloginapi.ILoginCallback
import com.talvario.valrinor.HSLoginApiImpl
import com.talvario.valrinor.R
import com.talvario.valrinor.activities.HSAccountLoginActivity
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.IHSProfileRouter
import com.valrinor.localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The profile module as the app joins it: its real api in ApiCenter, a user signed in through the login screen. */
object ProfileTestSupport {
    fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(40) }

    fun signIn(email: String = "alice@example.com", password: String = "alice123") {
        LocalServer.reset()
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.init(app)
        ApiCenter.put(IHSProfileApi::class.java, HSProfileApiImpl())
        ApiCenter.put(IHSProfileRouter::class.java, HSProfileRouterImpl())
        val login = HSLoginApiImpl()
        ApiCenter.put(IHSLoginApi::class.java, login)
        login.init()
        login.logout(object : ILoginCallback {
            override fun onLoginSuccess() {}
            override fun onLoginFailed() {}
            override fun onLoginCancel() {}
            override fun onLogout() {}
        })
        idle()
        val screen = Robolectric.buildActivity(HSAccountLoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/account_login"))).setup().get()
        screen.findViewById<EditText>(R.id.editTextUserNameSignIn).setText(email)
        screen.findViewById<EditText>(R.id.editTextPasswordSignIn).setText(password)
        screen.findViewById<android.view.View>(R.id.btnSendSignIn).performClick()
        idle()
        UserProfileManager.getInstance().syncMyProfile()
        idle()
    }

    fun route(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(RuntimeEnvironment.getApplication().packageName)
}
