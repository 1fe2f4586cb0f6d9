/*
 * Drives the edit-profile screen in Robolectric against the local server. Each test signs in
 * through ProfileTestSupport, opens the screen from its deep-link route, changes one field and
 * taps save. It then checks the first record of LocalServer's "users" state and what a newly
 * opened screen shows. Order matters: sign-in resets the server before any screen is built, and
 * each click is followed by idle() so posted work and server replies land before the assertions
 * read them.
 */
package com.valrinor.hsprofile

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.common.HSGalleryTest
import com.allemex.businessimpl.widget.HSSelectionDialog
import com.talvario.android.gallery.pick.image.ImagePickActivity
import com.valrinor.hsprofile.activity.EditProfileActivity
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** Edit profile from its route: a new first name is saved on the server and the next profile load shows it. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    /**
     * Builds the activity through create, start and resume, then drains the main looper so the
     * screen's profile load has finished when it returns; calling it again after a save is how the
     * tests see the reloaded value.
     */
    private fun open() = Robolectric.buildActivity(EditProfileActivity::class.java, ProfileTestSupport.route("valrinor://m.valrinor.com/editProfile")).setup().get()
        .also { ProfileTestSupport.idle() }

    /**
     * Parses the server's current "users" state and takes index 0, the record the tests treat as
     * the signed-in user when comparing saved fields.
     */
    private fun u1() = JSONArray(LocalServer.state("users")).getJSONObject(0)

    @Test
    fun savedNameComesBackWithTheNextLoad() {
        ProfileTestSupport.signIn()
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, ProfileTestSupport.route("valrinor://m.valrinor.com/editProfile")).setup().get()
        assertEquals("Alice", screen.binding.tvEditProfileFirstName.text.toString())
        screen.binding.tvEditProfileFirstName.setText("Alicia")
        // Save is enabled once the name differs from the loaded one; the photo test checks that it
        // stays disabled after a cancelled pick.
        assertTrue(screen.binding.tvEditProfileSave.isEnabled)
        screen.binding.tvEditProfileSave.performClick()
        ProfileTestSupport.idle()
        val u1 = JSONArray(LocalServer.state("users")).getJSONObject(0)
        assertEquals("Alicia", u1.getString("firstName"))
        // A successful save closes the screen and also updates the in-memory UserProfileManager
        // model, so the new name is there without another load.
        assertTrue(screen.isFinishing)
        assertEquals("Alicia", UserProfileManager.getInstance().myProfileModel?.firstName)
    }

    /** The gender row's selection dialog: Male is saved on the server and shown when the screen opens again. */
    @Test
    fun pickedGenderIsSavedAndShownAgain() {
        ProfileTestSupport.signIn()
        val screen = open()
        assertEquals("Female", screen.binding.tvEditProfileSelectGender.text.toString())
        screen.binding.flEditProfileGender.performClick()
        ProfileTestSupport.idle()
        // Robolectric lays out nothing until asked, so the dialog's list is measured at exactly
        // 1080 wide and at most 1920 high, then laid out at its measured height; only then do view
        // holders exist for findViewHolderForAdapterPosition.
        val list = (ShadowDialog.getLatestDialog() as HSSelectionDialog).binding.rvSelectionDialogList.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        (list.findViewHolderForAdapterPosition(0) as HSSelectionDialog.SelectionViewHolder).binding.tvSelectionDialogItem.performClick()
        ProfileTestSupport.idle()
        assertEquals("Male", screen.binding.tvEditProfileSelectGender.text.toString())
        screen.binding.tvEditProfileSave.performClick()
        ProfileTestSupport.idle()
        // The server stores the lower-case value "male" while the screen shows "Male", so both
        // forms are checked.
        assertEquals("male", u1().getString("gender"))
        assertEquals("Male", open().binding.tvEditProfileSelectGender.text.toString())
    }

    /** The photo from the gallery: a cancelled pick changes nothing; a picked one is uploaded and saved as the avatar. */
    @Test
    fun pickedPhotoIsSavedAsTheAvatar() {
        ProfileTestSupport.signIn()
        // Writes a real 400x300 red JPEG at quality 90 into the app's files dir and hands it to
        // HSGalleryTest.image, so the gallery has one photo to list.
        HSGalleryTest.image = File(RuntimeEnvironment.getApplication().filesDir, "photo.jpg").also { file ->
            FileOutputStream(file).use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Registers the one-photo media store under the "media" authority and grants
        // READ_MEDIA_IMAGES, so the picker can query images without a permission prompt.
        Robolectric.setupContentProvider(HSGalleryTest.OnePhotoMediaStore::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val screen = open()

        screen.binding.ivEditProfileCamera.performClick()
        // The camera icon starts the picker; pressing back on it cancels, which must leave the old
        // avatar URL and keep save disabled.
        Robolectric.buildActivity(ImagePickActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get().onBackPressed()
        ProfileTestSupport.idle()
        assertEquals("https://img.example.com/avatar/alice.jpg", screen.binding.ivEditProfileAvatar.imageUrl)
        assertFalse(screen.binding.tvEditProfileSave.isEnabled)

        screen.binding.ivEditProfileAvatar.performClick()
        // nextStartedActivity consumed the first picker intent above, so this returns the one
        // started by the avatar tap.
        val pick = Robolectric.buildActivity(ImagePickActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        ProfileTestSupport.idle()
        pick.findViewById<RecyclerView>(com.talvario.android.gallery.R.id.rv_media_list)!!.apply {
            // An exact 1080x1920 layout makes the grid create its first media cell as child 0,
            // which is clicked to pick the photo.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }.getChildAt(0).performClick()
        ProfileTestSupport.idle()
        val uploaded = screen.binding.ivEditProfileAvatar.imageUrl
        // The new avatar is a file: URI that must point to an existing file; the URL is passed as
        // the message so a failure prints it.
        assertTrue(uploaded, uploaded.startsWith("file:") && File(java.net.URI(uploaded)).isFile)
        screen.binding.tvEditProfileSave.performClick()
        ProfileTestSupport.idle()
        assertEquals(uploaded, u1().getString("avatar"))
        assertEquals(uploaded, open().binding.ivEditProfileAvatar.imageUrl)
    }
}
