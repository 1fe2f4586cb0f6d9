package com.valrinor.hsprofile

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.talvario.android.common.ApiCenter
import com.talvario.hsloginapi.IHSLoginApi
import com.valrinor.hsprofile.activity.SettingsActivity
import com.valrinor.localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Settings from its route: signing out after the confirmation ends the session on the server. */
@RunWith(RobolectricTestRunner::class)
class SettingsSignOutTest {
    @Test
    fun signOutEndsTheSession() {
        ProfileTestSupport.signIn()
        val login = ApiCenter.get(IHSLoginApi::class.java)
        val sid = login.sid
        assertEquals("u1", LocalServer.sessionUser(sid))
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, ProfileTestSupport.route("valrinor://m.valrinor.com/settings")).setup().get()
        screen.findViewById<View>(R.id.tvSettingsSignOut).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog is AlertDialog) dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        else dialog.findViewById<View>(R.id.btnConfirmDialogConfirm).performClick()
        ProfileTestSupport.idle()
        assertFalse(login.isSessionValid())
        assertNull(LocalServer.sessionUser(sid))
    }
}
