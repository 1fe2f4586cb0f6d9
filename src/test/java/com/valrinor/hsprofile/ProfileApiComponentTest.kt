/*
 * Checks the profile api right after sign-in: the uid, first name and isMyself answers come from
 * the signed-in user u1. A listener registered before refreshMyProfile collects every model it is
 * given, and after idle() the last one must carry the server's valrinorId and following count.
 */
package com.valrinor.hsprofile

import com.talvario.android.common.ApiCenter
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.interf.OnUserProfileUpdateListener
import com.valrinor.hsprofileapi.model.UserProfileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After sign-in the profile api gives the server's profile of the user and tells listeners when it is refreshed. */
@RunWith(RobolectricTestRunner::class)
class ProfileApiComponentTest {
    @Test
    fun apiGivesTheSignedInUsersProfileAndItsRefresh() {
        ProfileTestSupport.signIn()
        val api = ApiCenter.get(IHSProfileApi::class.java)
        assertEquals("u1", api.getMyProfileUid())
        assertEquals("Alice", api.getMyProfileFirstName())
        assertTrue(api.isMyself("u1"))
        assertFalse(api.isMyself("u2"))
        val updates = mutableListOf<UserProfileModel>()
        api.registerMyProfileUpdateListener(object : OnUserProfileUpdateListener {
            override fun onUpdate(userProfileModel: UserProfileModel) { updates.add(userProfileModel) }
        })
        // The refresh runs asynchronously, so idle() lets the reply reach the listener before the
        // last update is read.
        api.refreshMyProfile()
        ProfileTestSupport.idle()
        assertEquals("alice", updates.last().valrinorId)
        // The seeded user u1 follows 2 users.
        assertEquals(2, updates.last().followingCount)
    }
}
