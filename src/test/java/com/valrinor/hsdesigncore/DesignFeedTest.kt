/*
 * A Robolectric test that builds the shared design feed directly, outside any screen. It resets
 * the local server, logs in over the server's login call, registers that session for u1, and pages
 * u2's designs through the repository into a DesignFlowPagingAdapter. It then likes the first item
 * and checks that the server's likes list and the adapter's count both move by one in the right
 * direction.
 */
package com.valrinor.hsdesigncore

import android.os.Looper
import androidx.paging.PagingConfig
import androidx.paging.map
import com.talvario.android.common.ApiCenter
import com.talvario.appinfo.AppGlobals
import com.talvario.network.BaseTalvarioRequest
import com.valrinor.hsdesigncore.adapter.DesignFlowPagingAdapter
import com.valrinor.hsdesigncore.repository.DesignFlowPagingDataRepository
import com.valrinor.hsdesigncore.state.toUiState
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.localserver.LocalServer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mtopsdk.mtop.intf.Mtop
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The shared design feed pages a user's designs from the server; a like on an item reaches it. */
@RunWith(RobolectricTestRunner::class)
class DesignFeedTest {

    /** The request a feed's owner hands to the repository (the profile's design-works list). */
    class UserDesignsRequest(@JvmField val queryUid: String, @JvmField val pageNo: Int) : BaseTalvarioRequest() {
        /**
         * Each request asks for three items; the paging config below also uses 3.
         */
        @JvmField val pageSize = 3
        override fun getApiName() = "mtop.valrinor.global.mobile.app.user.profile.design.get"
        override fun getApiVersion() = "1.0"
        override fun getNeedEcode() = false
    }

    /**
     * Runs queued main-looper work 30 times without moving the clock, sleeping 40 ms between
     * rounds: about 1.2 s of wall time.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40) }

    @Test
    fun feedShowsTheUsersDesignsAndALikeChangesTheServersCount() {
        // Resets the server so the likes start from the seed.
        LocalServer.reset()
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.init(app)
        val login = JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login", "1.0",
                "{\"email\":\"alice@example.com\",\"password\":\"alice123\"}", null)).getJSONObject("data")
        // Registers the sid from the login reply as u1's session, so requests that follow count as
        // u1's.
        Mtop.instance(null, app).registerSessionInfo(login.getString("sid"), "u1")

        // The factory lambda gets each page number and builds that page's request for u2.
        val repository = DesignFlowPagingDataRepository(MainScope(), "u2-designs") { UserDesignsRequest("u2", it) }
        val adapter = DesignFlowPagingAdapter()
        // Each server item is mapped to its UI state before submitData. collectLatest cancels an
        // earlier submit once newer PagingData arrives.
        MainScope().launch { repository.getPagingFlow(PagingConfig(3)).map { it.map { b -> b.toUiState() } }.collectLatest { adapter.submitData(it) } }
        idle()

        val items = adapter.snapshot().items
        assertEquals(setOf("d3", "d5"), items.map { it.id }.toSet()) // the seed's designs of u2

        val first = items.first()
        // likeCount is text, so it is parsed here and compared as text at the end.
        val before = first.likeCount.toInt()
        first.onLikeClick()
        // The extra sleep and second idle give the like request's reply time to come back and
        // reach the adapter.
        idle(); Thread.sleep(300); idle()
        val designs = org.json.JSONArray(LocalServer.state("designs"))
        val likes = (0 until designs.length()).map { designs.getJSONObject(it) }.first { it.getString("id") == first.id }.getJSONArray("likes")
        // first still holds its state from before the click; the updated item is read from a fresh
        // snapshot below. An unliked item with 2 likes should end with 3 and now include u1; a
        // liked one with 2 should drop to 1.
        val expected = if (first.liked) before - 1 else before + 1
        assertEquals(expected, likes.length())
        assertEquals(!first.liked, likes.toString().contains("\"u1\""))
        assertEquals(expected.toString(), adapter.snapshot().items.first { it.id == first.id }.likeCount)
    }
}
