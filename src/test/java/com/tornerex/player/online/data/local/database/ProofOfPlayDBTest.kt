package com.tornerex.player.online.data.local.database

import android.app.Application
import androidx.room.Room
import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDao
import com.tornerex.player.online.data.local.entity.ProofOfPlayEntity
import com.tornerex.player.online.data.local.repository.proofofplay.POPDataRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProofOfPlayDBTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ProofOfPlayDB::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun batchesRawRecordsIntoOnePopRowAndClearsThem() = runBlocking {
        db.proofOfPlay().insert(ProofOfPlayEntity(type = "image", mediaId = 11))
        db.proofOfPlayJava().insert(ProofOfPlayEntity(type = "video", mediaId = 12))

        POPDataRepository(db.popData(), db.proofOfPlay()).saveProofOfPlayDataFinalBlocking()

        assertTrue(db.proofOfPlayJava().getAll().isEmpty())
        val batch = db.popData().getFirstRecordWithStatusFalse()!!
        assertTrue(batch.data.contains("\"mediaId\":11") && batch.data.contains("\"mediaId\":12"))
        assertEquals(1, db.popData().updateStatusById(batch.id, true))
        assertEquals(true, db.popData().getById(batch.id.toLong())?.status)
        assertNull(db.popData().getFirstRecordWithStatusFalse())
    }

    @Test
    fun aRowPlayedWhileBatchingStaysForTheNextBatch() = runBlocking {
        db.proofOfPlay().insert(ProofOfPlayEntity(type = "image", mediaId = 11))
        val playingMeanwhile = object : ProofOfPlayDao by db.proofOfPlay() {
            override suspend fun getAll() = db.proofOfPlay().getAll().also {
                db.proofOfPlay().insert(ProofOfPlayEntity(type = "video", mediaId = 12))
            }
        }

        POPDataRepository(db.popData(), playingMeanwhile).saveProofOfPlayDataFinalBlocking()

        assertEquals(listOf(12), db.proofOfPlay().getAll().map { it.mediaId })
    }
}
