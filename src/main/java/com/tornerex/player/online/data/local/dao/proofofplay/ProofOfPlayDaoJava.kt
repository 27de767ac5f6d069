/*
 * Blocking twin of the proof-of-play DAO for callers that cannot use coroutines. Every method runs
 * on the calling thread, which Room rejects on the main thread unless the database allows it.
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
interface ProofOfPlayDaoJava {

    @Query("SELECT * FROM proofOfPlay_entity")
    fun getAll(): List<ProofOfPlayEntity>

    @Query("SELECT * FROM proofOfPlay_entity WHERE statID = :id")
    fun getById(id: Int): ProofOfPlayEntity?

    @Query("SELECT * FROM proofOfPlay_entity ORDER BY statID DESC LIMIT 3")
    fun getLastThreeEntries(): List<ProofOfPlayEntity>

    @Query("DELETE FROM proofOfPlay_entity")
    fun deleteProofOfPlayEntity()

    @Transaction
    fun deleteAllProofOfPlay() {
        deleteProofOfPlayEntity()
    }

    /**
     * On a primary-key conflict the stored row is left unchanged, and -1 comes back in place of a
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ProofOfPlayEntity): Long

    @Delete
    fun delete(entity: ProofOfPlayEntity)
}
