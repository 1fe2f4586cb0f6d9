package com.valrinor.hstoolv1

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.evrinex.valrinor.ScribbleActivity
import com.evrinex.valrinor.util.AppCache
import com.talvario.appinfo.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The room tool's paint: the Scribble screen opened as ToolActivity opens it paints the stroked wall and hands back the edited photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScribbleResultTest {
    private fun idle() = repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50) }

    @Test
    fun strokePaintsThePhoto() {
        AppGlobals.init(RuntimeEnvironment.getApplication())
        HSToolV1Application(RuntimeEnvironment.getApplication()).onCreate()
        AppCache.setState(null)
        val tool = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 200, 200)) }

        ScribbleActivity.startActivity(tool, photo, 0, "", null, 0, "blue", "", Color.BLUE, "", "", 0)
        val opened = shadowOf(tool).nextStartedActivityForResult
        assertEquals(2, opened.requestCode)
        val scribble = Robolectric.buildActivity(ScribbleActivity::class.java, opened.intent).setup().get()
        idle()

        val view = scribble.m_scribble
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 3f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        idle()
        scribble.findViewById<android.view.View>(R.id.btnDone)!!.performClick()

        assertTrue(scribble.isFinishing)
        val edited = AppCache.getState().m_background
        assertEquals(photo.width, edited.width)
        assertNotEquals(photo.getPixel(32, 24), edited.getPixel(32, 24))
    }
}
