package com.valrinor.hsprofile

import com.talvario.android.common.ApiCenter
import com.talvario.cache.CacheManager
import com.valrinor.hsprofile.activity.AboutActivity
import com.valrinor.hsprofile.dialog.AppCommentDialog
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.UserActionType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The third share asks the user to rate the app, over the About page that is open. */
@RunWith(RobolectricTestRunner::class)
class RateAppPromptTest {
    @Test
    fun thirdShareShowsTheRatePrompt() {
        ProfileTestSupport.signIn()
        CacheManager.getDBCache().removeCache("__USER_ACTION_COUNT_share")
        CacheManager.getDBCache().removeCache("__LAST_SHOW_COMMENT_TIME")
        Robolectric.buildActivity(AboutActivity::class.java, ProfileTestSupport.route("valrinor://m.valrinor.com/about")).setup()
        val api = ApiCenter.get(IHSProfileApi::class.java)
        api.countUserAction(UserActionType.ACTION_SHARE)
        api.countUserAction(UserActionType.ACTION_SHARE)
        assertFalse(ShadowDialog.getLatestDialog() is AppCommentDialog)
        api.countUserAction(UserActionType.ACTION_SHARE)
        assertTrue(ShadowDialog.getLatestDialog() is AppCommentDialog)
    }
}
