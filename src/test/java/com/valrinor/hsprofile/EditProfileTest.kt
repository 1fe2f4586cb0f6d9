package com.valrinor.hsprofile

import com.valrinor.hsprofile.activity.EditProfileActivity
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Edit profile from its route: a new first name is saved on the server and the next profile load shows it. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @Test
    fun savedNameComesBackWithTheNextLoad() {
        ProfileTestSupport.signIn()
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, ProfileTestSupport.route("valrinor://m.valrinor.com/editProfile")).setup().get()
        assertEquals("Alice", screen.binding.tvEditProfileFirstName.text.toString())
        screen.binding.tvEditProfileFirstName.setText("Alicia")
        assertTrue(screen.binding.tvEditProfileSave.isEnabled)
        screen.binding.tvEditProfileSave.performClick()
        ProfileTestSupport.idle()
        val u1 = JSONArray(LocalServer.state("users")).getJSONObject(0)
        assertEquals("Alicia", u1.getString("firstName"))
        assertTrue(screen.isFinishing)
        assertEquals("Alicia", UserProfileManager.getInstance().myProfileModel?.firstName)
    }
}
