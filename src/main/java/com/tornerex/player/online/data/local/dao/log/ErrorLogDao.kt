/*
 * Declares Room access to the error_log_entity table: insert or replace, read all rows, delete one
 * row, delete an inclusive id range, or clear the table.
 */
package com.tornerex.player.online.data.local.dao.log

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.tornerex.player.online.data.local.entity.ErrorLogEntity

@Dao
interface ErrorLogDao {
    @Insert(entity = ErrorLogEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertErrorLog(errorLog: ErrorLogEntity)

    @Query("SELECT * FROM error_log_entity")
    suspend fun getAllErrorLogs(): List<ErrorLogEntity>

    @Query("DELETE FROM error_log_entity WHERE id == :id")
    suspend fun deleteErrorLogById(id: Long)

    /**
     * Not suspend, so it blocks the calling thread for the whole delete.
     */
    @Query("DELETE FROM error_log_entity")
    fun clearAllErrorLogs()

    /**
     * BETWEEN is inclusive and the result is the deleted row count; for example 3 and 5 remove ids
     * 3, 4 and 5.
     */
    @Query("DELETE FROM error_log_entity WHERE id BETWEEN :startId AND :endId")
    suspend fun deleteErrorLogsInRange(startId: Long, endId: Long): Int
}
