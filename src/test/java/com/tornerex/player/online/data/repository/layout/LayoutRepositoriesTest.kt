package com.tornerex.player.online.data.repository.layout

import android.app.Application
import com.tornerex.player.online.module.LayoutModule
import com.tornerex.player.online.network.CmsTestGraph
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.MultiPartUtils.createPartFromString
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
class LayoutRepositoriesTest {
    private val graph = CmsTestGraph()
    private val layouts = LayoutModule.provideLayoutRepository(LayoutModule.provideLayoutApiService(graph.xmlRetrofit), graph.io)
    private val mappings =
        LayoutModule.provideLayoutMappingRepository(LayoutModule.provideLayoutMappingApiService(graph.retrofit), graph.io)

    @After
    fun stop() = graph.cms.stop()

    @Test
    fun layoutXmlComesBackAsText() = runBlocking {
        val result = layouts.requestLayoutXml(createPartFromString("10"))
        assertTrue((result as TornerexResponse.Success).data.contains("<region id=\"1\""))
        assertEquals("xml", graph.cms.received("layout")[0]["mode"])
    }

    @Test
    fun layoutHttpErrorGivesErrorWithCode() = runBlocking {
        graph.cms.failNext("layout", 500)
        val result = layouts.requestLayoutXml(createPartFromString("10"))
        assertTrue((result as TornerexResponse.Error).message.endsWith("Code 500"))
    }

    @Test
    fun datasetComesBackAsJson() = runBlocking {
        val result = mappings.requestDataset(createPartFromString("5"), createPartFromString("dataset-5.json"))
        assertTrue(((result as TornerexResponse.Success).data as String).contains("\"Item\": \"Coffee\""))
        assertEquals("dataset-5.json", graph.cms.received("dataset")[0]["filename"])
    }
}
