/*
 * Room access to popdata_entity rows, each with a status flag: callers take the oldest unflagged
 * row, set its status by id, and later delete rows that are both flagged and old enough.
 */
package com.tornerex.player.online.data.local.dao.proofofplay

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Update

import com.tornerex.player.online.data.local.entity.POPDataEntity

@Dao
@RewriteQueriesToDropUnusedColumns
interface POPDataDao {

    @Query("SELECT * FROM popdata_entity")
    suspend fun getAll(): List<POPDataEntity>

    /**
     * Status is stored as 0 or 1, so with rows id 3 (1), 5 (0) and 7 (0) this returns id 5, and
     * with no unflagged row it returns null.
     */
    @Query("SELECT * FROM popdata_entity WHERE status = 0 ORDER BY id ASC LIMIT 1")
    suspend fun getFirstRecordWithStatusFalse(): POPDataEntity?

    @Query("SELECT * FROM popdata_entity WHERE id = :id")
    suspend fun getById(id: Long): POPDataEntity?

    @Query("UPDATE popdata_entity SET status = :status WHERE id = :id")
    suspend fun updateStatusById(id: Int, status: Boolean): Int

    @Query("DELETE FROM popdata_entity WHERE status = 1 AND timestamp <= :timestampLimit")
    suspend fun deleteOldData(timestampLimit: String): Int

    /**
     * A row whose key already exists is skipped, and -1 comes back instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: POPDataEntity): Long

    @Update
    suspend fun update(entity: POPDataEntity): Int

    @Delete
    suspend fun delete(entity: POPDataEntity): Int
}
