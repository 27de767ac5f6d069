/*
 * Queues DataUseAgeWorker to run once the device has a network connection. It does this either
 * at once as an independent request carrying the subscriber id, or a day later as a single named
 * request that later calls overwrite. Only the named request can be cancelled through this object.
 */
package com.tornerex.player.online.worker.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.tornerex.player.online.worker.DataUseAgeWorker
import dev.jahidhasanco.networkusage.Util
import java.util.concurrent.TimeUnit

object DataUseAgeWorkManager {
    const val WORK_REQUEST_TAG = "DataUseAgeTaskWorker"

    @JvmStatic
    fun scheduleDataUseAgeTask(context: Context) {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()


        val data = Data.Builder()
            .putString("subscriberId", Util.getSubscriberId(context))
            .build()

        // This is a plain enqueue with no unique name, so each call adds another request and none
        // of them can be reached by cancelScheduledDataUseAgeTask.
        val oneTimeWorkRequest =
            OneTimeWorkRequest.Builder(DataUseAgeWorker::class.java).setInitialDelay(
                0, TimeUnit.SECONDS
            ).setInputData(data).setConstraints(constraints).build()

        WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)
    }

    @JvmStatic
    fun rescheduleDataUseAgeTask(context: Context) {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // No input data is attached here, so the worker gets no subscriberId on this path; REPLACE
        // cancels any pending run under WORK_REQUEST_TAG before queuing this one. The worker adds
        // the day's usage so far, so the next run waits a day.
        val oneTimeWorkRequest =
            OneTimeWorkRequest.Builder(DataUseAgeWorker::class.java).setConstraints(constraints).setInitialDelay(
                1, TimeUnit.DAYS
            ).build()
        WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
            WORK_REQUEST_TAG, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest
        )
    }

    @JvmStatic
    fun cancelScheduledDataUseAgeTask(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_REQUEST_TAG)
    }
}
