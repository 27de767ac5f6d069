package com.valmevel.apexfetch.core

import android.app.Application
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.sun.net.httpserver.HttpServer
import com.valmevel.apexfetch.db.ApexDatabase
import com.valmevel.apexfetch.model.DownloadState
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections
import kotlin.random.Random
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okio.Path.Companion.toOkioPath
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApexFetcherTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val body = Random(7).nextBytes(200_000)
    private val ranges = Collections.synchronizedList(mutableListOf<String?>())
    @Volatile private var cutNext = false
    @Volatile private var ignoreRange = false

    // Serves body at /media.bin honouring "Range: bytes=N-" (unless ignoreRange: then 200 with the whole body);
    // with cutNext it sends half and drops the connection.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/media.bin") { ex ->
            ranges.add(ex.requestHeaders.getFirst("Range"))
            val range = ex.requestHeaders.getFirst("Range").takeUnless { ignoreRange }
            val from = range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            if (range != null) ex.responseHeaders.add("Content-Range", "bytes $from-${body.size - 1}/${body.size}")
            ex.sendResponseHeaders(if (range != null) 206 else 200, (body.size - from).toLong())
            if (cutNext) {
                cutNext = false
                ex.responseBody.write(body, from, 50_000)
                ex.responseBody.flush()
                Thread.sleep(300)
                runCatching { ex.close() } // too few bytes: the server closes the connection
            } else {
                ex.responseBody.use { it.write(body, from, body.size - from) }
            }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/media.bin"

    private val driver = AndroidSqliteDriver(ApexDatabase.Schema, RuntimeEnvironment.getApplication(), null)
    private val database = ApexDatabase(driver)
    private val fetcher = ApexFetcher(database, retryPolicy = object : RetryPolicy {
        override val maxRetries = 0
        override fun delayMillisFor(attempt: Int) = 0L
    })

    @After
    fun stop() {
        server.stop(0)
        driver.close()
    }

    @Test
    fun downloadsWholeFile() = runBlocking {
        val file = File(tmp.root, "whole.bin")
        val states = fetcher.download(url, file.toOkioPath()).toList()

        assertEquals(DownloadState.Success(file.path), states.last())
        assertEquals(DownloadState.Downloading(100), states[states.size - 2])
        assertArrayEquals(body, file.readBytes())
        assertEquals(listOf<String?>(null), ranges)
    }

    @Test
    fun resumesAfterCutWithRangeRequest() = runBlocking {
        val file = File(tmp.root, "cut.bin")
        cutNext = true
        assertTrue(fetcher.download(url, file.toOkioPath()).toList().last() is DownloadState.Error)
        val partial = file.length()
        assertTrue(partial in 1 until body.size)
        assertEquals("FAILED", database.downloadHistoryQueries.getByUrl(url).executeAsOne().status)

        val states = fetcher.download(url, file.toOkioPath()).toList()

        assertEquals(DownloadState.Success(file.path), states.last())
        assertEquals("bytes=$partial-", ranges.last())
        assertArrayEquals(body, file.readBytes())
        val row = database.downloadHistoryQueries.getByUrl(url).executeAsOne()
        assertEquals(listOf("SUCCESS", body.size.toLong(), body.size.toLong()), listOf(row.status, row.totalBytes, row.downloadedBytes))
    }

    @Test
    fun aServerIgnoringTheRangeGivesTheWholeBodyAndTheFileStartsOver() = runBlocking {
        val file = File(tmp.root, "norange.bin")
        cutNext = true
        fetcher.download(url, file.toOkioPath()).toList()
        val partial = file.length()
        ignoreRange = true

        val states = fetcher.download(url, file.toOkioPath()).toList()

        assertEquals(DownloadState.Success(file.path), states.last())
        assertEquals("bytes=$partial-", ranges.last())
        assertArrayEquals(body, file.readBytes())
        val row = database.downloadHistoryQueries.getByUrl(url).executeAsOne()
        assertEquals(listOf(body.size.toLong(), body.size.toLong()), listOf(row.totalBytes, row.downloadedBytes))
    }

    @Test
    fun httpErrorEndsInErrorState() = runBlocking {
        val states = fetcher.download(url.replace("media", "missing"), File(tmp.root, "x.bin").toOkioPath()).toList()

        val last = states.last() as DownloadState.Error
        assertTrue(last.exception.message!!.contains("404"))
    }
}
