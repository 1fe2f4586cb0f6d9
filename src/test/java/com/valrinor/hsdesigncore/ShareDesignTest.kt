package com.valrinor.hsdesigncore

import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.common.HSNav
import com.allemex.vip.HSVip
import com.talvario.android.common.ApiCenter
import com.talvario.appinfo.AppGlobals
import com.talvario.base.KV
import com.talvario.base.utils.ActivityHelper
import com.talvario.network.BaseTalvarioRequest
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.valrinor.hsdesigncore.share.ShareDesignDialog
import com.valrinor.hsdesigncore.utils.HSShareUtils
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.localserver.LocalServer
import kotlinx.coroutines.flow.emptyFlow
import mtopsdk.mtop.intf.Mtop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration

/** Sharing a design: the poster dialog with the server's share texts, saved as a picture; the watermark goes only for a VIP. */
@RunWith(RobolectricTestRunner::class)
class ShareDesignTest {

    /** The profile module's own request for the signed-in user's profile. */
    class MyProfileRequest : BaseTalvarioRequest() {
        override fun getApiName() = "mtop.valrinor.global.mobile.app.user.myprofile.get"
        override fun getApiVersion() = "1.0"
        override fun getNeedEcode() = true
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50) }

    private fun shareAs(email: String, password: String, designId: String): ShareDesignDialog {
        val app = RuntimeEnvironment.getApplication()
        val login = org.json.JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login", "1.0",
            "{\"email\":\"$email\",\"password\":\"$password\"}", null)).getJSONObject("data")
        Mtop.instance(null, app).registerSessionInfo(login.getString("sid"), login.getString("uid"))
        val me: JSONObject = MtopResponseWrapper(TalvarioMtopStation.syncStart(MyProfileRequest())).data
        ApiCenter.put(IHSProfileApi::class.java, IHSProfileApi::class.java.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IHSProfileApi::class.java)) { _, m, a ->
            when (m.name) {
                "isMyself" -> a[0] == me.getString("uid")
                "getMyProfileIsVip", "getMyProfileIsVipMember" -> me.getBooleanValue("isVip")
                "relationshipChangeEvent" -> emptyFlow<Any>()
                else -> if (m.returnType == java.lang.Boolean.TYPE) false else null
            }
        }))
        val d = (0 until org.json.JSONArray(LocalServer.state("designs")).length()).map { org.json.JSONArray(LocalServer.state("designs")).getJSONObject(it) }.first { it.getString("id") == designId }
        HSShareUtils.share(d.getString("image"), me.getString("avatar"), me.getString("firstName"), me.getString("uid"), designId, "v4", "", "test", 0, me.getString("valrinorId"))
        idle()
        return ShadowDialog.getLatestDialog() as ShareDesignDialog
    }

    @Test
    fun posterIsSavedAndOnlyAVipRemovesTheWatermark() {
        LocalServer.reset()
        AppGlobals.init(RuntimeEnvironment.getApplication())
        KV.defaultKV().putBool("WATERMARK_TIP", true)
        HSShareUtils.shareInfo = null
        HSNav.init()
        HSVip.init()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActivityHelper.currentActivity = activity

        val plain = shareAs("alice@example.com", "alice123", "d1")
        assertEquals("Look at my new design!", plain.binding.tvContent.text.toString())
        assertEquals("#homedesign", plain.binding.tvHashTag.text.toString())
        plain.binding.llVoidOver.performClick()
        idle()
        assertEquals(View.VISIBLE, plain.binding.ivWatermark.visibility) // not a VIP: the VIP sheet opens instead
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("HSVipSalesPage"))
        val root = plain.window!!.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        plain.binding.download.performClick()
        idle()
        val saved = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!
        assertEquals(1, saved.size)
        assertTrue(BitmapFactory.decodeFile(saved[0].path).width > 0)
        plain.dismiss()

        val vip = shareAs("carol@example.com", "carol123", "d4")
        vip.binding.llVoidOver.performClick()
        idle()
        assertEquals(View.GONE, vip.binding.ivWatermark.visibility)
        assertEquals(View.GONE, vip.binding.tvUserName.visibility)
    }
}
