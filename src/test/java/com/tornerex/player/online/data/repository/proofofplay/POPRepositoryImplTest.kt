package com.tornerex.player.online.data.repository.proofofplay

import android.app.Application
import com.tornerex.player.online.domain.model.PopModel
import com.tornerex.player.online.module.ProofOfPlayModule
import com.tornerex.player.online.network.CmsTestGraph
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.MultiPartUtils.createPartFromString
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class POPRepositoryImplTest {
    private val graph = CmsTestGraph()

    @After
    fun stop() = graph.cms.stop()

    @Test
    fun proofOfPlayIsSentAndAcknowledged() = runBlocking {
        val repository = ProofOfPlayModule.providePOPRepository(ProofOfPlayModule.providePOPApiService(graph.retrofit), graph.io)
        val result = repository.requestPOP(mapOf("id" to createPartFromString("42"), "mediaId" to createPartFromString("101")))
        assertEquals(PopModel("42", true), (result as TornerexResponse.Success).data)
        assertEquals("101", graph.cms.received("pop")[0]["mediaId"])
    }
}
