package com.tornerex.player.online.worker.schedule

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.tornerex.cms.CmsStandIn
import com.tornerex.player.AppTestReset
import com.tornerex.player.TestWorkers
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.download.DownloadStatusLiveData
import com.tornerex.player.online.utils.download.StatusDownload
import com.tornerex.player.online.worker.utils.WorkManagerUtils
import com.tornerex.player.player.activity.MainActivity
import com.tornerex.player.player.activity.SplashScreenActivity
import com.tornerex.player.player.helper.FunctionLibrary
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TornerexAppWorkerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var content: Path
    private lateinit var cms: CmsStandIn

    @Before
    fun setUp() {
        content = Files.createTempDirectory("cms")
        Files.createDirectories(content.resolve("media"))
        listOf("schedule.json", "layout-10.xml", "mapping-10.json", "dataset-5.json", "media/red.png", "media/blue.png")
            .forEach { Files.copy(resource(it), content.resolve(it)) }
        cms = CmsStandIn(content, content.resolve("store"), System.getProperty("TORNEREX_TOKEN", "")).start(0)
        TornerexSignPreferences().apply {
            dynamicBaseUrl = cms.baseUrl()
            hardwareKey = "STANDIN-HW-1"
        }
        DownloadStatusLiveData.value = null
    }

    @After
    fun tearDown() {
        cms.stop()
        AppTestReset.workManager()
    }

    @Test
    fun defaultLayoutAndItsMediaReachDiskAndASecondRunResumes() {
        assertEquals(ListenableWorker.Result.success(), runWorker())

        assertEquals(StatusDownload.DOWNLOAD_COMPLETED_DEFAULT, DownloadStatusLiveData.value)
        assertTrue(file("Tornerex/layout.xml").readText().contains("<layout"))
        assertTrue(file("Tornerex/mapping.json").readText().contains("red.png"))
        assertTrue(file("Tornerex/dataSet.json").readText().contains("Coffee"))
        assertTrue(file("Tornerex/library/red.png").isFile && file("Tornerex/library/blue.png").isFile)
        assertEquals(10, TornerexSignPreferences().defaultLayoutId)
        assertEquals(listOf("2", "1"), cms.received("statusdownload").map { it["status"] })
        assertEquals("STANDIN-HW-1", cms.received("GetSchedule")[0]["hardwareKey"])

        // The CMS no longer serves the media: only files already whole on disk let this run pass.
        Files.delete(content.resolve("media/red.png"))
        Files.delete(content.resolve("media/blue.png"))
        DownloadStatusLiveData.value = null
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(StatusDownload.DOWNLOAD_COMPLETED_DEFAULT, DownloadStatusLiveData.value)
    }

    @Test
    fun campaignLayoutGoesToItsOwnFolder() {
        writeSchedule(
            """"defaultLayoutId": 0, "media": []},
            "schedule": [{"id": 1, "layouts": [{"layoutID": 10, "LkID": 1, "layout": "Campaign", "DisplayOrder": 1,
                "duration": 60, "layoutModifiedDt": "2026-12-16 11:00:00", "datasetIds": ["5"]}]}]}"""
        )

        assertEquals(ListenableWorker.Result.success(), runWorker())

        assertEquals(StatusDownload.DOWNLOAD_COMPLETED_CAMPAIGN, DownloadStatusLiveData.value)
        assertTrue(file("Tornerex/Campaign/Layout_10/layout.xml").isFile)
        assertTrue(file("Tornerex/Campaign/Layout_10/mapping.json").readText().contains("blue.png"))
        assertTrue(file("Tornerex/Campaign/Layout_10/dataSet.json").readText().contains("Coffee"))
        assertTrue(file("Tornerex/Campaign/library/red.png").isFile)
        assertTrue(file("Tornerex/multipleMapping.json").readText().contains("\"layoutID\":10"))
        assertEquals(10, TornerexSignPreferences().layoutId)
    }

    @Test
    fun aCampaignStoredWhileTheDefaultLayoutPlaysIsPlayedThroughSplash() {
        runWorker()
        val player = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // The same schedule stored again leaves the player as it is.
            runWorker()
            assertFalse(player.get().isFinishing)

            writeSchedule(
                """"defaultLayoutId": 0, "media": []},
                "schedule": [{"id": 1, "layouts": [{"layoutID": 10, "LkID": 1, "layout": "Campaign", "DisplayOrder": 1,
                    "duration": 60, "layoutModifiedDt": "2026-12-16 11:00:00", "datasetIds": []}]}]}"""
            )
            runWorker()
            assertTrue(player.get().isFinishing)
            assertEquals(SplashScreenActivity::class.java.name, shadowOf(context as Application).nextStartedActivity.component!!.className)
        } finally {
            player.destroy()
        }
    }

    @Test
    fun theDisplaysRssFeedIsStoredWhereItsTickerReadsIt() {
        runWorker()

        val feed = FunctionLibrary(context).rssEntity(file("Tornerex/6.json").readText(), 0)
        assertEquals(listOf("Coffee 3 all day", "Tea 2 after noon"), feed.itemsList.map { it.title })
    }

    @Test
    fun aScheduleTurningProofOfPlayOnOrOffStartsOrStopsItsUpload() {
        val upload = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("${WorkManagerUtils.DATA_TRANSFER_POP_REQUEST_TAG}-6").get().single().state }
        runWorker()
        assertEquals(WorkInfo.State.ENQUEUED, upload())

        writeSchedule(""""defaultLayoutId": 0, "media": []}, "schedule": []}""")
        runWorker()
        assertEquals(WorkInfo.State.CANCELLED, upload())
    }

    @Test
    fun scheduleWithNoLayoutPostsNoLayoutDownload() {
        writeSchedule(""""defaultLayoutId": 0, "media": []}, "schedule": []}""")

        assertEquals(ListenableWorker.Result.success(), runWorker())

        assertEquals(StatusDownload.NO_LAYOUT_DOWNLOAD, DownloadStatusLiveData.value)
        assertTrue(cms.received("layout").isEmpty())
    }

    @Test
    fun mediaFailingItsMd5FailsTheDownloadAndWritesNoLayout() {
        val mapping = content.resolve("mapping-10.json")
        Files.writeString(mapping, Files.readString(mapping).replace("6c0cf0948e03090bd23e53d44953fbfe", "0".repeat(32)))

        assertEquals(ListenableWorker.Result.failure(), runWorker())

        assertEquals(StatusDownload.DOWNLOAD_FAILED, DownloadStatusLiveData.value)
        assertTrue(file("Tornerex/library/red.png").isFile)
        assertFalse(file("Tornerex/library/blue.png").exists())
        assertFalse(file("Tornerex/layout.xml").exists())
        assertEquals(listOf("2"), cms.received("statusdownload").map { it["status"] })
    }

    @Test
    fun cmsErrorPostsDownloadFailed() {
        cms.failNext("GetSchedule", 500)

        assertEquals(ListenableWorker.Result.failure(), runWorker())

        assertEquals(StatusDownload.DOWNLOAD_FAILED, DownloadStatusLiveData.value)
        assertTrue(cms.received("layout").isEmpty())
    }

    private fun runWorker(): ListenableWorker.Result {
        val result = runBlocking { TornerexAppWorker(context, TestWorkers.parameters()).doWork() }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    /** The stand-in's default-layout schedule with the end of its display block replaced. */
    private fun writeSchedule(displayTail: String) {
        val schedule = Files.readString(content.resolve("schedule.json"))
        Files.writeString(
            content.resolve("schedule.json"),
            schedule.replace(Regex("\"defaultLayoutId\": 10,[\\s\\S]*"), displayTail)
        )
    }

    private fun file(path: String) = File(context.getExternalFilesDir(null), path)

    private fun resource(name: String): Path = Paths.get(javaClass.getResource("/cms/$name")!!.toURI())
}
