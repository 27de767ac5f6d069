/*
 * Queues TornerexAppWorker to run once a network is available, either at once through an unnamed
 * request or after a delay through a single named request that can be cancelled.
 */
package com.tornerex.player.online.worker.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.tornerex.player.online.worker.schedule.TornerexAppWorker
import java.util.concurrent.TimeUnit

object TornerexWorkManager {
    const val WORK_REQUEST_TAG = "TornerexAppWorker"

    @JvmStatic
    fun scheduleApiTask(context: Context) {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val workRequest = OneTimeWorkRequestBuilder<TornerexAppWorker>().setConstraints(constraints).build()

        WorkManager.getInstance(context).enqueue(workRequest)
    }

    @JvmStatic
    fun rescheduleApiTask(context: Context) {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // With REPLACE, a newer call cancels the pending run and restarts the 60-second delay:
        // calls at 0 s and 30 s leave one run, due no earlier than 90 s.
        val oneTimeWorkRequest =
            OneTimeWorkRequest.Builder(TornerexAppWorker::class.java).setConstraints(constraints)
                .setInitialDelay(60, TimeUnit.SECONDS).build()
        WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
            WORK_REQUEST_TAG, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest
        )
    }

    @JvmStatic
    fun cancelScheduledApiTask(context: Context) {
        // This only reaches work queued by rescheduleApiTask, because requests from
        // scheduleApiTask carry no name.
        WorkManager.getInstance(context).cancelUniqueWork(WORK_REQUEST_TAG)
    }
}
