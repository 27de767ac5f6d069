/*
 * Declares the proof-of-play database with its play-record and POP-data tables. It exposes one
 * process-wide instance through getDatabase, so every DAO obtained from it acts on the same
 * database file.
 */
package com.tornerex.player.online.data.local.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.tornerex.player.online.data.local.dao.proofofplay.POPDataDao
import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDao
import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDaoJava
import com.tornerex.player.online.data.local.entity.POPDataEntity
import com.tornerex.player.online.data.local.entity.ProofOfPlayEntity

@Database(
    entities = [ProofOfPlayEntity::class, POPDataEntity::class],
    version = 1,
    exportSchema = false
)
abstract class ProofOfPlayDB : RoomDatabase() {
    abstract fun proofOfPlay() : ProofOfPlayDao
    abstract fun proofOfPlayJava() : ProofOfPlayDaoJava
    abstract fun popData() : POPDataDao

    companion object {

        const val PROOF_OF_PLAY_DB_TORNEREX = "proof_of_play_tornerex_database"

        @Volatile
        private var INSTANCE: ProofOfPlayDB? = null

        @JvmStatic
        fun getDatabase(context: Context): ProofOfPlayDB {
            // INSTANCE is checked and assigned under one lock, so two threads racing on the first
            // call still end up with a single database. Later calls return the stored instance but
            // still take the lock.
            synchronized(this) {
                val tempInstance = INSTANCE
                if (tempInstance != null) {
                    return tempInstance
                }
                // If the file's schema version differs from 1 and no migration is given, the
                // tables are recreated and the stored records are lost.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    ProofOfPlayDB::class.java,
                    PROOF_OF_PLAY_DB_TORNEREX
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                return instance
            }
        }
    }
}
