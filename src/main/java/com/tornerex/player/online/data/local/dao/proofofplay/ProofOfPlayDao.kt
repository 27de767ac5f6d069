/*
 * Room access to proofOfPlay_entity rows keyed by statID. It offers suspend reads and single-row
 * writes, plus blocking calls that fetch the three newest rows or empty the table.
 */
package com.tornerex.player.online.data.local.dao.proofofplay

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction

import com.tornerex.player.online.data.local.entity.ProofOfPlayEntity

@Dao
@RewriteQueriesToDropUnusedColumns
interface ProofOfPlayDao {

    @Query("SELECT * FROM proofOfPlay_entity")
    suspend fun getAll(): List<ProofOfPlayEntity>

    @Query("SELECT * FROM proofOfPlay_entity WHERE statID = :id")
    suspend fun getById(id: Int): ProofOfPlayEntity?

    @Query("SELECT * FROM proofOfPlay_entity ORDER BY statID DESC LIMIT 3")
    fun getLastThreeEntries(): List<ProofOfPlayEntity>

    @Query("DELETE FROM proofOfPlay_entity")
    fun deleteProofOfPlayEntity()

    /**
     * Wraps the bulk delete so that it runs inside one database transaction. It is blocking, so
     * callers must stay off the main thread, which Room rejects for queries by default.
     */
    @Transaction
    fun deleteAll() {
        deleteProofOfPlayEntity()
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: ProofOfPlayEntity): Long

    @Delete
    suspend fun delete(entity: ProofOfPlayEntity): Int
}
