package com.tornerex.player.online.data.local.database

import android.app.Application
import androidx.room.Room
import com.tornerex.player.online.data.local.entity.LogEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TornerexDBTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TornerexDB::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun trimsOldestLogsThenClearsInTransaction() = runBlocking {
        db.logDao().insertLog(LogEntity(status = "b", timestamp = 200))
        db.logDao().insertLog(LogEntity(status = "a", timestamp = 100))
        db.logDaoJava().insertLog(LogEntity(status = "c", timestamp = 300))

        db.logDao().deleteOldestEntries(db.logDao().getLogCount() - 2)

        assertEquals(listOf("c", "b"), db.logDao().getLatestLogsLimit5().map { it.status })
        db.logDaoJava().deleteAll()
        assertEquals(0, db.logDao().getLogCount())
    }

    @Test
    fun logReadBackKeepsItsStoredTime() = runBlocking {
        db.logDao().insertLog(LogEntity(status = "Download ok", time = "2024-05-01 08:30:00", timestamp = 100))

        val read = db.logDao().getLogItems().single()

        assertEquals("2024-05-01 08:30:00", read.time)
    }
}
