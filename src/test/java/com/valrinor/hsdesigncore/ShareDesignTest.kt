/*
 * A Robolectric test of design sharing through HSShareUtils.share, once for a non-VIP account and
 * once for a VIP one. shareAs signs in, looks up the design's image in server state, shares it and
 * returns the poster dialog that opens. The non-VIP pass checks the server's share texts, that
 * removing the watermark opens the VIP sales page instead, and that saving writes a decodable
 * image to the media store. The VIP pass checks that the watermark and user name are hidden.
 */
package com.valrinor.hsdesigncore

import android.graphics.BitmapFactory
import android.content.ContentUris
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.allemex.businessimpl.common.HSNav
import com.allemex.vip.HSVip
import com.talvario.android.common.ApiCenter
import com.talvario.base.KV
import com.talvario.base.utils.ActivityHelper
import com.valrinor.hsdesigncore.share.ShareDesignDialog
import com.valrinor.hsdesigncore.utils.HSShareUtils
import com.valrinor.hsprofile.ProfileTestSupport
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.localserver.LocalServer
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
import java.time.Duration

/** Sharing a design: the poster dialog with the server's share texts, saved as a picture; the watermark goes only for a VIP. */
@RunWith(RobolectricTestRunner::class)
class ShareDesignTest {

    /**
     * 20 rounds of moving the looper clock 200 ms ahead and sleeping 50 ms.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50) }

    /**
     * Set in the test before the first shareAs, which makes it the current activity again after
     * each sign-in.
     */
    private lateinit var activity: AppCompatActivity

    /**
     * Signs in, reads the signed-in profile through the profile API, takes the design's image URL
     * from the server's designs, and shares it with that profile's avatar, name and ids. It
     * returns the latest dialog and fails with a cast error if that is not a ShareDesignDialog.
     */
    private fun shareAs(email: String, password: String, designId: String): ShareDesignDialog {
        ProfileTestSupport.signIn(email, password)
        ActivityHelper.currentActivity = activity // in front again once the login screen has closed
        val me = ApiCenter.get(IHSProfileApi::class.java).myProfileModel!!
        val d = (0 until org.json.JSONArray(LocalServer.state("designs")).length()).map { org.json.JSONArray(LocalServer.state("designs")).getJSONObject(it) }.first { it.getString("id") == designId }
        HSShareUtils.share(d.getString("image"), me.avatarUrl, me.firstName, me.uid, designId, "v4", "", "test", 0, me.valrinorId)
        idle()
        return ShadowDialog.getLatestDialog() as ShareDesignDialog
    }

    @Test
    fun posterIsSavedAndOnlyAVipRemovesTheWatermark() {
        KV.defaultKV().putBool("WATERMARK_TIP", true)
        // Cleared so that shareInfo holds no value from before this test when the dialog reads its
        // texts.
        HSShareUtils.shareInfo = null
        HSNav.init()
        HSVip.init()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val plain = shareAs("alice@example.com", "alice123", "d1")
        assertEquals("Look at my new design!", plain.binding.tvContent.text.toString())
        assertEquals("#homedesign", plain.binding.tvHashTag.text.toString())
        plain.binding.llVoidOver.performClick()
        idle()
        assertEquals(View.VISIBLE, plain.binding.ivWatermark.visibility) // not a VIP: the VIP sheet opens instead
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("HSVipSalesPage"))
        val root = plain.window!!.decorView
        // Width is exact, but height is AT_MOST 1920, so the decor measures to its content and is
        // then laid out at that measured height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        // the poster goes into the album (the media store): its next item's bytes are kept here
        val album = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        val poster = java.io.ByteArrayOutputStream()
        // The next media-store insert gets row id 41, and writes to that row's URI land in the
        // poster stream.
        album.setNextDatabaseIdForInserts(41)
        album.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 41), poster)
        plain.binding.download.performClick()
        idle()
        // decodeByteArray returns a bitmap only for bytes that form an image, so a width above
        // zero shows that a real picture was saved.
        assertTrue(BitmapFactory.decodeByteArray(poster.toByteArray(), 0, poster.size()).width > 0)
        plain.dismiss()

        // The second seed account is a VIP, so removing the watermark takes effect instead of
        // opening the sales page.
        val vip = shareAs("carol@example.com", "carol123", "d4")
        vip.binding.llVoidOver.performClick()
        idle()
        assertEquals(View.GONE, vip.binding.ivWatermark.visibility)
        assertEquals(View.GONE, vip.binding.tvUserName.visibility)
    }
}
