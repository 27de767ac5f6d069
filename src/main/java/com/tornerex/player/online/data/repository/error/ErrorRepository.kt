/*
 * Declares storage operations for error log entities: insert, list all, delete by id or id range,
 * and clear everything.
 */
package com.tornerex.player.online.data.repository.error

import com.tornerex.player.online.data.local.entity.ErrorLogEntity

interface ErrorRepository {
    suspend fun insertErrorLog(errorLog: ErrorLogEntity)
    suspend fun getAllErrorLogs(): List<ErrorLogEntity>
    suspend fun deleteErrorLogById(id: Long)
    fun clearAllErrorLogs()
    suspend fun deleteErrorLogsInRange(startId: Long, endId: Long): Int
}
