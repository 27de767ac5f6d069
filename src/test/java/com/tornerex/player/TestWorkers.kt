package com.tornerex.player

import android.content.Context
import android.os.Looper
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.tornerex.cms.CmsStandIn
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.worker.schedule.TornerexAppWorker
import java.nio.file.Files
import java.nio.file.Paths
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Parameters for building a worker directly in a test and calling its doWork on the test thread. */
object TestWorkers {
    fun parameters(input: Data = Data.EMPTY): WorkerParameters {
        val executor = Executor { it.run() }
        return WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() { override fun createWorker(c: Context, n: String, p: WorkerParameters) = null },
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }
        )
    }

    /** Runs the download worker once against the CMS stand-in's content, so the app stores what its schedule gives the display. */
    fun downloadStandInSchedule(context: Context) {
        val content = Paths.get(TestWorkers::class.java.getResource("/cms")!!.toURI())
        val cms = CmsStandIn(content, Files.createTempDirectory("cms-store"), System.getProperty("TORNEREX_TOKEN", "")).start(0)
        TornerexSignPreferences().dynamicBaseUrl = cms.baseUrl()
        try {
            runBlocking { TornerexAppWorker(context, parameters()).doWork() }
            // Delivers the download status it posted, which DownloadStatusLiveData would otherwise hold back from later tests.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            cms.stop()
        }
    }
}
