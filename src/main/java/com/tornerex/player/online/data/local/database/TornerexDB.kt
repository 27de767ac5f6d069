/*
 * Declares the log database, which holds the log and error-log tables, and hands out one shared
 * instance per process. That instance is built on the first call from the application context, so
 * no Activity is held.
 */
package com.tornerex.player.online.data.local.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.tornerex.player.online.data.local.dao.log.ErrorLogDao
import com.tornerex.player.online.data.local.dao.log.LogDao
import com.tornerex.player.online.data.local.dao.log.LogDaoJava
import com.tornerex.player.online.data.local.entity.ErrorLogEntity
import com.tornerex.player.online.data.local.entity.LogEntity

@Database(entities = [LogEntity::class, ErrorLogEntity::class], version = 2, exportSchema = false)
abstract class TornerexDB : RoomDatabase() {

    abstract fun logDao(): LogDao
    abstract fun logDaoJava(): LogDaoJava
    abstract fun errorLogDao(): ErrorLogDao

    companion object {
        const val LOG_DB_TORNEREX = "log_tornerex_database"

        @Volatile
        private var INSTANCE: TornerexDB? = null

        @JvmStatic
        fun getDatabase(context: Context): TornerexDB {
            return synchronized(this) {
                // The read and the build happen under the same lock, so concurrent first calls
                // still get a single instance. The destructive fallback wipes existing log data
                // whenever no migration path to version 2 exists.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    TornerexDB::class.java,
                    LOG_DB_TORNEREX
                ).fallbackToDestructiveMigration(true).build()
                    .also { INSTANCE = it }
            }
        }
    }
}
