package com.tornerex.player

import androidx.work.WorkManager
import com.tornerex.player.online.service.SocketIOService
import com.tornerex.player.online.worker.DataUseAgeWorker
import com.tornerex.player.online.worker.StartPlayerWorker
import com.tornerex.player.online.worker.utils.WorkManagerUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HousekeepingStartTest {

    @Test
    fun theAppStartsItsHousekeeping() {
        val app = RuntimeEnvironment.getApplication() as TornerexSignApp
        val work = WorkManager.getInstance(app)

        assertEquals(1, work.getWorkInfosForUniqueWork(WorkManagerUtils.CLEAR_MEMORY_WORK_REQUEST_TAG).get().size)
        assertEquals(1, work.getWorkInfosByTag(DataUseAgeWorker::class.java.name).get().size)
        assertEquals(1, work.getWorkInfosByTag(StartPlayerWorker::class.java.name).get().size)
        assertEquals(SocketIOService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(app.anrWatchDog.isAlive)
    }
}
