/*
 * Trims the log table once it holds 50 or more entries, deleting the oldest so that 49 remain. Any
 * exception returns failure, so WorkManager does not retry the run.
 */
package com.tornerex.player.online.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tornerex.player.online.data.local.database.TornerexDB
import kotlinx.coroutines.coroutineScope

class DeleteOldDataWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        try {
            val logDao = TornerexDB.getDatabase(applicationContext).logDao()
            val maxEntries = 50

            // Count entries and delete oldest entries if exceeding max entries
            if (logDao.getLogCount() >= maxEntries) {
                // For example, with 60 entries this deletes 11, leaving 49; with exactly 50 it
                // deletes 1.
                val entriesToDelete = logDao.getLogCount() - maxEntries + 1
                logDao.deleteOldestEntries(entriesToDelete)
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
