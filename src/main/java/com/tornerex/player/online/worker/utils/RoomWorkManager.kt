/*
 * Keeps one daily DeleteOldDataWorker job registered under a fixed name, runs it only while the
 * device has a network, and cancels it by that name.
 */
package com.tornerex.player.online.worker.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.tornerex.player.online.worker.DeleteOldDataWorker
import java.util.concurrent.TimeUnit

object RoomWorkManager {

    const val WORK_REQUEST_TAG = "DeleteOldDataAppWorker"

    @JvmStatic
    fun scheduleDeleteOldData(context: Context) {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val workRequest =
            PeriodicWorkRequestBuilder<DeleteOldDataWorker>(1, TimeUnit.DAYS).setConstraints(constraints).addTag(
                WORK_REQUEST_TAG
            ).build()

        // REPLACE cancels any existing job of this name and starts a new one, so each call
        // restarts the one-day period instead of adding a second job.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            WORK_REQUEST_TAG, ExistingPeriodicWorkPolicy.REPLACE, workRequest
        )
    }

    @JvmStatic
    fun cancelDeleteOldDataWork(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_REQUEST_TAG)
    }
}
