package com.tornerex.player.online.data.repository.account

import android.app.Application
import com.tornerex.player.online.module.AccountModule
import com.tornerex.player.online.network.CmsTestGraph
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.MultiPartUtils.createPartFromString
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRepositoryImplTest {
    private val graph = CmsTestGraph()
    private val repository = AccountModule.provideAccountRepository(
        graph.context, AccountModule.provideApiService(graph.retrofit), graph.io, graph.networkProvider
    )
    private val request = "deviceid=DEV-1,email=ops@example.com,license=LIC-1,display_name=Lobby"

    @After
    fun stop() = graph.cms.stop()

    @Test
    fun registrationRefusedByTheCloudOrATypedServerBecomesErrorWithItsDescription() = runBlocking {
        val refusal = "Licence LIC-1 refused: the stand-in server accepts no licence"
        assertEquals(refusal, (repository.requestRegister(request, true, "") as TornerexResponse.Error).message)
        val typed = repository.requestRegister(request, false, "127.0.0.1:${graph.cms.port()}")
        assertEquals(refusal, (typed as TornerexResponse.Error).message)
        assertEquals(listOf("DEV-1", "DEV-1"), graph.cms.received("register").map { it["deviceid"] })
    }

    @Test
    fun scheduleWithoutEntriesGivesTheDisplayAsEmptyLayout() = runBlocking {
        val result = repository.requestSchedule(createPartFromString("STANDIN-HW-1"), createPartFromString("10"), null, null, null)
        assertEquals("STANDIN-HW-1", (result as TornerexResponse.EmptyLayout).data.display.hardwareKey)
        assertEquals("10", graph.cms.received("GetSchedule")[0]["currentLayoutId"])
    }

    @Test
    fun screenshotIsUploaded() = runBlocking {
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        val result = repository.requestScreenShot(
            mapOf("displayId" to createPartFromString("1"), "android" to createPartFromString(Base64.getEncoder().encodeToString(png)))
        )
        assertEquals("success", (result as TornerexResponse.Success).data.status)
        assertEquals(1, graph.cms.received("skrinsut").size)
    }

    @Test
    fun httpErrorBecomesError() = runBlocking {
        graph.cms.failNext("GetSchedule", 500)
        val result = repository.requestSchedule(createPartFromString("STANDIN-HW-1"), createPartFromString("10"), null, null, null)
        assertTrue(result is TornerexResponse.Error)
    }

    @Test
    fun noServerBecomesError() = runBlocking {
        graph.cms.stop()
        val result = repository.requestRegister(request, true, "")
        assertTrue(result is TornerexResponse.Error)
    }
}
