package com.tornerex.player.online.worker

import android.app.ActivityManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.IInterface
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import com.tornerex.player.TestWorkers
import com.tornerex.player.online.data.local.database.TornerexDB
import com.tornerex.player.online.data.local.entity.LogEntity
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.download.ClearMemoryStatusLiveData
import com.tornerex.player.online.utils.memory.MemoryManager
import com.tornerex.player.online.worker.utils.DataUseAgeWorkManager
import com.tornerex.player.online.worker.utils.WorkManagerUtils
import com.tornerex.player.player.activity.MainActivity
import com.tornerex.player.player.activity.SplashScreenActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HousekeepingWorkersTest.TodaysUsage::class])
class HousekeepingWorkersTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The device's usage today: 1000 bytes down and 200 up on Wi-Fi, 30 down and 4 up on mobile. */
    @Implements(NetworkStatsManager::class)
    class TodaysUsage {
        @Implementation
        fun querySummaryForDevice(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): NetworkStats.Bucket {
            val wifi = networkType == ConnectivityManager.TYPE_WIFI
            return NetworkStats.Bucket::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply {
                set("mRxBytes", if (wifi) 1000L else 30L)
                set("mTxBytes", if (wifi) 200L else 4L)
            }
        }

        private fun NetworkStats.Bucket.set(field: String, value: Long) =
            NetworkStats.Bucket::class.java.getDeclaredField(field).apply { isAccessible = true }.setLong(this, value)
    }

    private var player: ActivityController<MainActivity>? = null

    /** A player another test class left resumed has set the busy flag; each test starts with none in front. */
    @Before
    fun noPlayerInFront() = MemoryManager.setAppBusyState(false)

    @After
    fun tearDown() {
        player?.destroy()
    }

    private fun cleanMemory(lowMemory: Boolean): ListenableWorker.Result {
        ClearMemoryStatusLiveData.value = null
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { this.lowMemory = lowMemory; availMem = 512L shl 20 })
        val result = MemoryCleanWorker(app, TestWorkers.parameters()).doWork()
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun memoryWorkerCleansOnLowMemory() {
        assertEquals(ListenableWorker.Result.success(), cleanMemory(lowMemory = true))
        assertEquals(true, ClearMemoryStatusLiveData.value)
    }

    @Test
    fun memoryWorkerLeavesABusyAppAndEnoughMemoryAlone() {
        assertEquals(ListenableWorker.Result.success(), cleanMemory(lowMemory = false))
        assertNull(ClearMemoryStatusLiveData.value)
        // The player in front keeps the worker from cleaning, until it pauses.
        val front = Robolectric.buildActivity(MainActivity::class.java).setup().also { player = it }
        assertEquals(ListenableWorker.Result.success(), cleanMemory(lowMemory = true))
        assertNull(ClearMemoryStatusLiveData.value)
        front.pause()
        cleanMemory(lowMemory = true)
        assertEquals(true, ClearMemoryStatusLiveData.value)
    }

    @Test
    fun oldDataWorkerTrimsTheLogToItsBound() {
        val logDao = TornerexDB.getDatabase(app).logDao()
        runBlocking(Dispatchers.IO) {
            while (logDao.getLogCount() < 60) logDao.insertLog(LogEntity(status = "entry", timestamp = System.nanoTime()))
            assertEquals(ListenableWorker.Result.success(), DeleteOldDataWorker(app, TestWorkers.parameters()).doWork())
            assertEquals(49, logDao.getLogCount())
        }
    }

    @Test
    fun dataUsageWorkerAddsTodaysUsageAndRunsAgainADayLater() {
        // Robolectric runs no network statistics service; one is registered for TodaysUsage to answer.
        @Suppress("UNCHECKED_CAST")
        val service = Class.forName("android.net.INetworkStatsService") as Class<IInterface>
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, service, ReflectionHelpers.createNullProxy(service))
        TornerexSignPreferences().totalDataUseAge = 10_000L

        val result = runBlocking { DataUseAgeWorker(app, TestWorkers.parameters()).doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(10_000L + 1000 + 200 + 30 + 4, TornerexSignPreferences().totalDataUseAge)
        val next = WorkManager.getInstance(app).getWorkInfosForUniqueWork(DataUseAgeWorkManager.WORK_REQUEST_TAG).get().single()
        assertEquals(TimeUnit.DAYS.toMillis(1), next.initialDelayMillis)
    }

    @Test
    fun startPlayerWorkerOpensSplashWhenThePlayerIsNotRunning() {
        assertEquals(ListenableWorker.Result.success(), StartPlayerWorker(app, TestWorkers.parameters()).doWork())

        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkManagerUtils.AUTO_START_WORK_REQUEST_TAG).get().size)
    }
}
