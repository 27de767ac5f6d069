package com.tornerex.player.online.worker

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.tornerex.cms.CmsStandIn
import com.tornerex.player.TestWorkers
import com.tornerex.player.TornerexSignApp
import com.tornerex.player.online.data.local.database.ProofOfPlayDB
import com.tornerex.player.online.data.local.database.TornerexDB
import com.tornerex.player.online.data.local.entity.ProofOfPlayEntity
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.domain.usecase.errorlog.SaveErrorLogUseCase
import com.tornerex.player.online.utils.display.ScreenshotUtils
import com.tornerex.player.online.worker.schedule.TornerexAppWorker
import com.tornerex.player.online.worker.utils.WorkManagerUtils
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The three upload workers of the app's own graph against the CMS stand-in (typed in as the server address). */
@RunWith(RobolectricTestRunner::class)
class UploadWorkersTest {

    private val app = RuntimeEnvironment.getApplication() as TornerexSignApp
    private val content = Path.of(javaClass.getResource("/cms/schedule.json")!!.toURI()).parent
    private val cms = CmsStandIn(content, Files.createTempDirectory("cms-store"), System.getProperty("TORNEREX_TOKEN")).start(0)

    @Before
    fun setUp() {
        TornerexSignPreferences().apply {
            dynamicBaseUrl = cms.baseUrl()
            hardwareKey = "STANDIN-HW-1"
        }
        // The Room databases are process-wide singletons that outlive each test's application.
        runBlocking(Dispatchers.IO) {
            ProofOfPlayDB.getDatabase(app).clearAllTables()
            TornerexDB.getDatabase(app).clearAllTables()
        }
    }

    @After
    fun stop() = cms.stop()

    @Test
    fun startUpSchedulesTheErrorLogUploadAndProofOfPlayOnlyWhenEnabled() {
        val workManager = WorkManager.getInstance(app)
        assertEquals(1, workManager.getWorkInfosForUniqueWork(WorkManagerUtils.ERROR_LOG_WORK_REQUEST_TAG).get().size)
        // This application started with isPop off (no schedule fetched yet).
        assertTrue(workManager.getWorkInfosForUniqueWork("${WorkManagerUtils.DATA_TRANSFER_POP_REQUEST_TAG}-6").get().isEmpty())
    }

    @Test
    fun proofOfPlayRowsReachTheCmsAndTheirBatchIsMarkedSent() {
        runBlocking { ProofOfPlayDB.getDatabase(app).proofOfPlay().insert(ProofOfPlayEntity(type = "image", mediaId = 11)) }

        assertEquals(ListenableWorker.Result.success(), run(::DataTransferPOPWorker))

        val sent = cms.received("pop").single()
        assertTrue(sent["data"]!!.contains("\"mediaId\":11"))
        assertEquals("STANDIN-HW-1", sent["hardwareKey"])
        val batch = runBlocking { app.popDataRepository.getAll() }.single()
        assertEquals(sent["id"] to true, batch.id.toString() to batch.status)
    }

    @Test
    fun proofOfPlayRefusedByTheCmsStaysUnsentAndGoesFirstNextRun() {
        runBlocking { ProofOfPlayDB.getDatabase(app).proofOfPlay().insert(ProofOfPlayEntity(type = "video", mediaId = 12)) }
        cms.failNext("pop", 500)

        assertEquals(ListenableWorker.Result.success(), run(::DataTransferPOPWorker))
        assertEquals(false, runBlocking { app.popDataRepository.getAll() }.single().status)

        // Nothing new was played: the run still adds a batch ("[]"), but sends the refused one first.
        run(::DataTransferPOPWorker)
        assertTrue(cms.received("pop").single()["data"]!!.contains("\"mediaId\":12"))
        assertEquals(listOf(true, false), runBlocking { app.popDataRepository.getAll() }.map { it.status })
    }

    @Test
    fun savedErrorLogsReachTheCmsAndTheAcknowledgedRangeIsDeleted() {
        runBlocking { listOf("boom", "bang").forEach { SaveErrorLogUseCase(app.errorLogRepository)(it) } }

        assertEquals(ListenableWorker.Result.success(), run(::ErrorLogWorker))

        val sent = cms.received("errlog").single()
        assertTrue(sent["errLog"]!!.contains("boom") && sent["errLog"]!!.contains("bang"))
        assertEquals("STANDIN-HW-1", sent["hardwareKey"])
        assertTrue(runBlocking { app.errorLogRepository.getAllErrorLogs() }.isEmpty())
    }

    @Test
    fun errorLogsRefusedByTheCmsAreKept() {
        runBlocking { SaveErrorLogUseCase(app.errorLogRepository)("boom") }
        cms.failNext("errlog", 503)

        run(::ErrorLogWorker)

        assertEquals(1, runBlocking { app.errorLogRepository.getAllErrorLogs() }.size)
    }

    @Test
    fun noErrorLogsSendNothing() {
        assertEquals(ListenableWorker.Result.failure(), run(::ErrorLogWorker))
        assertTrue(cms.received("errlog").isEmpty())
    }

    @Test
    fun capturedScreenReachesTheCmsAsPng() {
        // The display id is the one the CMS's schedule gives.
        run(::TornerexAppWorker)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.setup().get()
        ScreenshotUtils.takeScreenShotCombine(activity, activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ListenableWorker.Result.success(), run(::ScreenshotWorker, enqueuedScreenshotInput()))

        val sent = cms.received("skrinsut").single()
        assertEquals("7", sent["displayId"])
        val png = File(sent["file"]!!).readBytes()
        assertEquals("PNG", String(png, 1, 3))
    }

    @Test
    fun screenshotRefusedByTheCmsIsNotRetried() {
        cms.failNext("skrinsut", 500)
        assertEquals(ListenableWorker.Result.success(), run(::ScreenshotWorker, screenshotInput(pngFile().path)))
        assertTrue(cms.received("skrinsut").isEmpty())
    }

    @Test
    fun screenshotWithoutAFileSendsNothing() {
        assertEquals(ListenableWorker.Result.failure(), run(::ScreenshotWorker, screenshotInput("")))
        assertTrue(cms.received("skrinsut").isEmpty())
    }

    /** The input of the screenshot work that ScreenshotUtils queued, read back from WorkManager's store. */
    private fun enqueuedScreenshotInput(): Data = runBlocking(Dispatchers.IO) {
        val id = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkManagerUtils.SCREEN_SHOT_WORK_REQUEST).get().single().id
        WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(id.toString())!!.input
    }

    private fun screenshotInput(path: String) =
        Data.Builder().putInt(WorkManagerUtils.DISPLAY_ID, 7).putString(WorkManagerUtils.TIME_STAMP, "20261216120000")
            .putString(WorkManagerUtils.IMAGE_SCREEN_SHOT, path).build()

    private fun pngFile() = File(content.toFile(), "media/red.png")

    private fun run(worker: (Context, WorkerParameters) -> CoroutineWorker, input: Data = Data.EMPTY): ListenableWorker.Result {
        val result = runBlocking { worker(app, TestWorkers.parameters(input)).doWork() }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }
}
