/*
 * Declares Room access to log_entity, with trimming by count, by age or of the whole table.
 * getLogCount and deleteOldestEntries together can cap the table; for example 105 rows are cut to
 * 100 by deleting the 5 earliest timestamps.
 */
package com.tornerex.player.online.data.local.dao.log

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.tornerex.player.online.data.local.entity.LogEntity

@Dao
interface LogDao {

    @Insert(entity = LogEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLog(log: LogEntity)

    @Query("SELECT COUNT(*) FROM log_entity")
    fun getLogCount(): Int

    /**
     * Oldest means smallest timestamp; a count of 0 deletes nothing, and a negative LIMIT in
     * SQLite means no limit, which deletes every row.
     */
    @Query("DELETE FROM log_entity WHERE id IN (SELECT id FROM log_entity ORDER BY timestamp ASC LIMIT :count)")
    fun deleteOldestEntries(count: Int)

    @Query("SELECT * FROM log_entity ORDER BY timestamp DESC LIMIT 5")
    suspend fun getLatestLogsLimit5(): List<LogEntity>

    /**
     * The comparison is strictly less than cutoffTime, so a row stamped exactly at the cutoff
     * survives.
     */
    @Query("DELETE FROM log_entity WHERE timestamp < :cutoffTime")
    suspend fun deleteOldEntries(cutoffTime: Long)

    @Query("SELECT * FROM log_entity")
    suspend fun getLogItems(): List<LogEntity>

    @Query("DELETE FROM log_entity WHERE id == :id")
    suspend fun deleteLogFromId(id: Int)

    @Query("DELETE FROM log_entity")
    fun deleteLogEntity()

    /**
     * Wraps the single delete in one Room transaction.
     */
    @Transaction
    fun deleteAll() {
        deleteLogEntity()
    }
}
