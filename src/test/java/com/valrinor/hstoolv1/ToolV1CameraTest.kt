/*
 * Opens the V1 camera through IHSToolRouter and checks the camera screen's first-time tips. A
 * camera feature, the CAMERA permission and the is_first_show_camera_tip flag are set before
 * launch, so the screen starts with its tips. Three presses of next page through all three banner
 * pages, hide the tips and store the flag as false.
 */
package com.valrinor.hstoolv1

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.evrinex.valrinor.util.SPUtils
import com.talvario.android.common.ApiCenter
import com.valrinor.hstoolapi.IHSToolRouter
import com.valrinor.hstoolapi.model.ToolExtras
import com.valrinor.hstoolv2.ToolTestSupport
import com.valrinor.hstoolv2.activity.CameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The V1 camera entry opens the camera screen: live preview with its first-time tips, which "next" pages through and closes for good. */
@RunWith(RobolectricTestRunner::class)
class ToolV1CameraTest {
    @Test
    fun cameraScreenOpensWithTips() {
        ToolTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        HSToolV1Application(app).onCreate()
        // Robolectric reports no camera by default, so the feature and permission are added for
        // the screen to start its preview.
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera.any", true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        SPUtils.put("is_first_show_camera_tip", true)
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV1Camera(ToolExtras(null))
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, opened.intent.component!!.className)
        // The camera is opened for a result with OPEN_TYPE set to OPEN_TYPE_ANALYZE.
        assertEquals("OPEN_TYPE_ANALYZE", opened.intent.getStringExtra("OPEN_TYPE"))

        val camera = Robolectric.buildActivity(CameraActivity::class.java, opened.intent).setup().get()
        val tip = camera.findViewById<View>(R.id.rl_tip)!!
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals(3, camera.findViewById<ViewPager2>(R.id.vp_banner)!!.adapter!!.itemCount)
        // One next per banner page: the third press closes the tips.
        repeat(3) { camera.findViewById<View>(R.id.tv_next)!!.performClick() }
        assertEquals(View.GONE, tip.visibility)
        assertFalse(SPUtils.get("is_first_show_camera_tip", true) as Boolean)
    }
}
