/*
 * Implements the error log repository by passing each call straight to ErrorLogDao. The suspending
 * methods switch to the injected ioDispatcher first, so database work leaves the caller's thread
 * whatever dispatcher it runs on.
 */
package com.tornerex.player.online.data.repository.error

import com.tornerex.player.online.data.local.dao.log.ErrorLogDao
import com.tornerex.player.online.data.local.entity.ErrorLogEntity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ErrorRepositoryImpl @Inject constructor(
    private val errorLogDao: ErrorLogDao,
    private val ioDispatcher: CoroutineDispatcher
) : ErrorRepository {

    override suspend fun insertErrorLog(errorLog: ErrorLogEntity) = withContext(ioDispatcher) {
        errorLogDao.insertErrorLog(errorLog)
    }

    override suspend fun getAllErrorLogs(): List<ErrorLogEntity> = withContext(ioDispatcher) {
        errorLogDao.getAllErrorLogs()
    }

    override suspend fun deleteErrorLogById(id: Long) = withContext(ioDispatcher) {
        errorLogDao.deleteErrorLogById(id)
    }

    /**
     * Unlike the other methods, this neither suspends nor switches dispatcher, so the DAO call
     * runs on whichever thread invokes it.
     */
    override fun clearAllErrorLogs() {
        errorLogDao.clearAllErrorLogs()
    }

    override suspend fun deleteErrorLogsInRange(startId: Long, endId: Long): Int = withContext(ioDispatcher) {
        errorLogDao.deleteErrorLogsInRange(startId, endId)
    }
}
