/*
 * Batches proof-of-play records: the raw ProofOfPlayEntity rows are read, turned into one Gson
 * JSON string and inserted as a single POPDataEntity, and the rows read are deleted only after that
 * insert succeeds. The other methods pass straight through to POPDataDao, and the blocking
 * wrappers let callers outside coroutines use them.
 */
package com.tornerex.player.online.data.local.repository.proofofplay

import com.google.gson.Gson
import com.tornerex.player.online.data.local.dao.proofofplay.POPDataDao
import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDao
import com.tornerex.player.online.data.local.entity.POPDataEntity
import com.tornerex.player.online.data.local.entity.ProofOfPlayEntity
import com.tornerex.player.online.utils.DateUtils
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class POPDataRepository @Inject constructor(private val popDataDao: POPDataDao,private val proofOfPlayDao: ProofOfPlayDao) {

    suspend fun insert(popData: POPDataEntity):Long {
       return popDataDao.insert(popData)
    }



    suspend fun update(popData: POPDataEntity) {
        popDataDao.update(popData)

    }

    suspend fun delete(popData: POPDataEntity) {
        popDataDao.delete(popData)
    }

    suspend fun getById(id: Long): POPDataEntity? {
      return  popDataDao.getById(id)
    }

    suspend fun getAll(): List<POPDataEntity> =
        popDataDao.getAll()

    suspend fun updateStatusById(id: Int, status: Boolean) {
        popDataDao.updateStatusById(id,status)
    }

    suspend fun deleteOldDataPopData() {
        // The cutoff comes from DateUtils.getTimestamp(-7) and is passed as deleteOldData's only
        // argument, so the DAO decides which rows go.
        val oneWeekAgoMillis = DateUtils.getTimestamp(-7)
        popDataDao.deleteOldData(oneWeekAgoMillis)
    }

    suspend fun getFirstRecordWithStatusFalse(): POPDataEntity? {
        return popDataDao.getFirstRecordWithStatusFalse()
    }

    /**
     * Unlike saveProofOfPlayDataFinal, this stores the given list rather than the table contents
     * and leaves the raw table alone; an empty list is still inserted, as the JSON text [].
     */
    suspend fun saveProofOfPlayData(data: List<ProofOfPlayEntity>) {
        val gson = Gson()
        val popData = POPDataEntity(
            data = gson.toJson(data) // Convert data to JSON
        )
        insert(popData)
    }



    /**
     * Any exception from the read, the serialization or the insert is caught and returned as
     * false, and the raw rows are kept.
     */
    suspend fun saveProofOfPlayDataFinal(): Boolean {
        return try {
            val data = proofOfPlayDao.getAll() // Fetch data from ProofOfPlayEntity
            val gson = Gson()
            val popData = POPDataEntity(
                data = gson.toJson(data) // Convert data to JSON
            )
            insert(popData)
            // Only the rows read above are removed, so a row played meanwhile waits for the next batch.
            data.forEach { proofOfPlayDao.delete(it) }
            true
        } catch (e: Exception) {
            false
        }
    }



    /**
     * runBlocking holds the calling thread until the query finishes.
     */
    fun getAllBlocking(): List<POPDataEntity> = runBlocking { getAll() }

    fun saveProofOfPlayDataFinalBlocking() {
     return runBlocking {
        saveProofOfPlayDataFinal()
        }
    }

}
