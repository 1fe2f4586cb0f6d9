/*
 * Checks the auto-save offer used by the profile tab. With nothing saved, checkToolV1AutoSave
 * shows no dialog; after a background bitmap is saved it shows the auto-save dialog. Pressing its
 * positive button starts ToolActivity with loadAutoSave set, and the saved background stays in
 * SPUtils.
 */
package com.valrinor.hstoolv1

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.evrinex.valrinor.util.AutoSaveUtils
import com.evrinex.valrinor.util.SPUtils
import com.talvario.android.common.ApiCenter
import com.valrinor.hstoolapi.IHSToolApi
import com.valrinor.hstoolv2.ToolTestSupport
import com.valrinor.talvario.designing.ToolActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A design the tool auto-saved is offered when the profile tab comes back (IHSToolApi.checkToolV1AutoSave); resuming reopens it in the room tool. */
@RunWith(RobolectricTestRunner::class)
class ToolV1AutoSaveTest {
    @Test
    fun autoSavedDesignIsOfferedAndReopened() {
        ToolTestSupport.start()
        HSToolV1Application(RuntimeEnvironment.getApplication()).onCreate()
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The tool api is taken straight from ApiCenter.apiMap and cast, so a missing registration
        // fails here.
        val api = ApiCenter.apiMap[IHSToolApi::class.java] as IHSToolApi

        AutoSaveUtils.clearDesignLocal()
        api.checkToolV1AutoSave()
        // After clearDesignLocal no dialog is offered.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())

        // Saving a 16x12 red bitmap as the design background is enough for the next check to make
        // an offer.
        AutoSaveUtils.saveDesignBgLocal(Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        api.checkToolV1AutoSave()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(home.getString(R.string.autosave_title), shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The main looper is drained so the start posted by the button click is recorded.
        shadowOf(Looper.getMainLooper()).idle()

        val resume = shadowOf(home).nextStartedActivity
        assertEquals(ToolActivity::class.java.name, resume.component!!.className)
        assertTrue(resume.getBooleanExtra("loadAutoSave", false))
        // The saved background is still stored under "auto_save_bg" once the tool is reopened.
        assertTrue((SPUtils.get("auto_save_bg", "") as String).isNotEmpty())
    }
}
