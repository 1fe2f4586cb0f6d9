package com.valrinor.hscontestapi

import com.talvario.android.common.ApiCenter
import com.talvario.network.exception.TalvarioRemoteException
import com.valrinor.hscontestapi.model.ContestInfoModel.ToolRequirement
import com.valrinor.hscontestapi.model.ContestStatus
import com.valrinor.localserver.LocalServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contest API reads a contest from the server and maps it to the app's model. */
@RunWith(RobolectricTestRunner::class)
class ContestApiTest {

    @Test
    fun getContestMapsTheServersContest() = runBlocking {
        LocalServer.reset()
        val api = ApiCenter.get(IHSContestApi::class.java)

        val running = api.getContest("1")
        assertEquals("Cosy Autumn", running.title)
        assertEquals(1762408000000L, running.startTime)
        assertEquals(ContestStatus.OnGoing, running.status)
        assertEquals(ToolRequirement.ONLY_APP, running.toolRequirement)
        assertEquals("Top 3 win 1 year VIP", running.awardDescription)

        val later = api.getContest("3")
        assertEquals(ContestStatus.UnStart, later.status)
        assertEquals(ToolRequirement.FIX, later.toolRequirement) // web and app tools
        assertEquals(4102444800000L, later.endTime)

        assertTrue(runCatching { api.getContest("99") }.exceptionOrNull() is TalvarioRemoteException)
    }
}
