/*
 * Schedules and cancels the app's background jobs through WorkManager, choosing for each job its
 * trigger (one time, delayed, periodic or at set hours), its network constraint and what happens
 * when a job of the same unique name already exists. Callers use it as one entry point: each
 * method gets the WorkManager instance itself, builds a request for a worker class and enqueues
 * it. The string constants tie the methods together, since names chosen at enqueue time are the
 * ones the cancel methods later look up. The screenshot method also uses the constants as
 * input-data keys. Only fetchVersionApp reads or writes stored preferences instead of scheduling
 * work.
 */
package com.tornerex.player.online.worker.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.utils.DateUtils
import com.tornerex.player.online.utils.DeviceInfoUtils
import com.tornerex.player.online.utils.MultiPartUtils
import com.tornerex.player.online.worker.DataTransferPOPWorker
import com.tornerex.player.online.worker.ErrorLogWorker
import com.tornerex.player.online.worker.MemoryCleanWorker
import com.tornerex.player.online.worker.ScreenshotWorker
import com.tornerex.player.online.worker.StartPlayerWorker
import com.tornerex.player.online.worker.telegram.TelegramBotWorker
import com.tornerex.player.online.worker.telegram.TelegramLogoutWorker
import kotlin.jvm.JvmStatic
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

object WorkManagerUtils {
    /**
     * The first six constants are unique work names. KEEP or REPLACE only act on an existing job
     * that was enqueued under the same name.
     */
    const val WORK_REQUEST_TAG = "TelegramBotWorkerTag"
    const val SCREEN_SHOT_WORK_REQUEST = "ScreenshotWorker"
    const val AUTO_START_WORK_REQUEST_TAG = "StartAppsWorker"
    const val CLEAR_MEMORY_WORK_REQUEST_TAG = "CleanMemoryWorker"
    const val DATA_TRANSFER_POP_REQUEST_TAG = "DataTransferPOPWorker"
    const val ERROR_LOG_WORK_REQUEST_TAG = "ErrorLogWorker"
    /**
     * The remaining constants are keys for the Data passed to ScreenshotWorker, so that worker
     * must read its inputs under these exact strings.
     */
    const val IMAGE_SCREEN_SHOT = "image-screen-shot"
    const val ERROR_DATA_LOG = "error-data-log"
    const val DISPLAY_ID = "display-id"
    const val TIME_STAMP = "time-stamp"

    /**
     * Enqueues the Telegram bot job at once. Because of KEEP, repeat calls while a job of that
     * name is pending or running add nothing new.
     */
    @JvmStatic
    fun scheduleTelegramTask(context: Context) {
        // Define constraints for the worker
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // Require network
            .build()

        // Create a OneTimeWorkRequest
        val workRequest = OneTimeWorkRequest.Builder(TelegramBotWorker::class.java)
            .setConstraints(constraints)
            .build()


        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork(
            WORK_REQUEST_TAG,             // Unique work request tag
            ExistingWorkPolicy.KEEP,      // Keep the existing work request if it is running
            workRequest                   // The work request to enqueue
        )

    }
    /**
     * Uses the same unique name as scheduleTelegramTask, so REPLACE cancels any pending or running
     * bot job and starts the 60-second wait again. Calling this repeatedly keeps pushing the run
     * back.
     */
    @JvmStatic
    fun rescheduleTelegramTask(context: Context) {
        // Define constraints for the worker
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // Require network
            .build()

        // Create a OneTimeWorkRequest
        val workRequest = OneTimeWorkRequest.Builder(TelegramBotWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(60, TimeUnit.SECONDS) // Schedule 60seconds from now
            .build()

        val workManager = WorkManager.getInstance(context.applicationContext)

        workManager.enqueueUniqueWork(
            WORK_REQUEST_TAG,             // Unique work request tag
            ExistingWorkPolicy.REPLACE,   // Replace the existing work request if it is running
            workRequest                   // The work request to enqueue
        )

    }

    /**
     * Cancels the bot job under WORK_REQUEST_TAG, pending or running, so polling stops at logout.
     */
    @JvmStatic
    fun cancelScheduledTelegramTask(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_REQUEST_TAG)
    }

    /**
     * Each call adds an independent job with no unique name and no network constraint. The input
     * Data is built by TelegramLogoutWorker from the user and a fresh preferences object.
     */
    fun sendLogoutNotification(context: Context, user: RegisterOnline) {
        val preferences = TornerexSignPreferences()
        val data = TelegramLogoutWorker.createLogoutData(context, user, preferences)

        val workRequest = OneTimeWorkRequestBuilder<TelegramLogoutWorker>()
            .setInputData(data)
            .build()

        WorkManager.getInstance(context).enqueue(workRequest)
    }

    /**
     * Not enqueued under AUTO_START_WORK_REQUEST_TAG, so rescheduleStartAppWorker's REPLACE
     * neither sees nor cancels jobs added here. Each call adds another job.
     */
    @JvmStatic
    fun enqueueStartAppWorker(context: Context) {
        // Define the constraints for the Worker
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // Only run when network is connected
            .build()

        // Create a one-time work request
        val workRequest = OneTimeWorkRequestBuilder<StartPlayerWorker>()
            .setConstraints(constraints)
            .build()

        // Enqueue the work request
        WorkManager.getInstance(context).enqueue(workRequest)


    }

    /**
     * Only one delayed start job can exist under this name. A new call replaces the pending one
     * and the 60 seconds count again from the new call.
     */
    @JvmStatic
    fun rescheduleStartAppWorker(context: Context) {
        // Define constraints for the worker
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // Require network
            .build()

        // Create a OneTimeWorkRequest
        val workRequest = OneTimeWorkRequest.Builder(StartPlayerWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(60, TimeUnit.SECONDS) // Schedule 60 seconds from now
            .build()

        val workManager = WorkManager.getInstance(context.applicationContext)

        workManager.enqueueUniqueWork(
            AUTO_START_WORK_REQUEST_TAG,             // Unique work request tag
            ExistingWorkPolicy.REPLACE,   // Replace the existing work request if it is running
            workRequest                   // The work request to enqueue
        )

    }

    /**
     * A true cancelSchedule only removes the periodic job. A false one enqueues it with REPLACE,
     * which also restarts its 15-minute period, 15 minutes being WorkManager's minimum interval.
     */
    @JvmStatic
    fun enqueueClearMemoryWorker(context: Context, cancelSchedule: Boolean) {
        val workManager = WorkManager.getInstance(context.applicationContext)

        if (cancelSchedule) {
            // Cancel the existing work request if needed
            workManager.cancelUniqueWork(CLEAR_MEMORY_WORK_REQUEST_TAG)
        } else {
            // Create a PeriodicWorkRequest

            val workRequest = PeriodicWorkRequestBuilder<MemoryCleanWorker>(
                15, TimeUnit.MINUTES
            )
                .build()

            // Enqueue the work with a unique name and REPLACE policy to avoid duplicates
            workManager.enqueueUniquePeriodicWork(
                CLEAR_MEMORY_WORK_REQUEST_TAG,       // Unique tag for the work request
                ExistingPeriodicWorkPolicy.REPLACE,  // REPLACE policy to cancel/replace older tasks with the same tag
                workRequest
            )
        }
    }

    /**
     * Cancels every job in the app's WorkManager, including all unique and periodic jobs scheduled
     * by the other methods here.
     */
    fun cancelWorkManager(context: Context, tag: String) {
        val workManager = WorkManager.getInstance(context.applicationContext)
        // Cancel all queued work
        workManager.cancelAllWork()
    }

    /**
     * Returns a multipart body only when the running app version differs from the stored one. For
     * example, stored "1.0" and current "1.1": "1.1" is saved and a part is returned, and the next
     * call gets null.
     */
    fun fetchVersionApp(): RequestBody? {
        val version = DeviceInfoUtils.getAppVersion()
        val preferences = TornerexSignPreferences()
        return if (preferences.versionApp != version) {
            // The new version is stored before the body is returned, so only the first call after
            // a version change yields a non-null result.
            preferences.versionApp = version
            MultiPartUtils.createPartFromString(version)
        } else {
            null
        }
    }

    /**
     * This job's name has no hour suffix, so it is separate from the four daily jobs and
     * cancelDataTransferPOPWork leaves it running.
     */
    fun startDataTransferPOPWorker15Minute(context: Context) {
        val workManager = WorkManager.getInstance(context.applicationContext)
        // Set up the periodic work request

        val workRequest = PeriodicWorkRequestBuilder<DataTransferPOPWorker>(
            15, TimeUnit.MINUTES
        ).build()

        // Enqueue the periodic work with a unique name
        workManager.enqueueUniquePeriodicWork(
            DATA_TRANSFER_POP_REQUEST_TAG,
            ExistingPeriodicWorkPolicy.REPLACE, // or KEEP if you want to keep the existing work if it's scheduled
            workRequest
        )
    }

    fun cancelDataTransferPOPWork15Minute(context: Context) {
        val workManager = WorkManager.getInstance(context.applicationContext)
        workManager.cancelUniqueWork(DATA_TRANSFER_POP_REQUEST_TAG)
    }

    /**
     * Keeps four daily jobs in step with the isPop preference. When the flag is off, all four are
     * cancelled and none is enqueued.
     */
    fun startDataTransferPOPWorker(context: Context) {
        val workManager = WorkManager.getInstance(context.applicationContext)
        val preferences = TornerexSignPreferences()

        // Check if POP is enabled
        if (!preferences.isPop) {
            cancelDataTransferPOPWork(context)
            return
        }

        // Calculate initial delay for each worker (to run 6 AM, 12 PM, 6 PM, 12 AM)
        val times = listOf(6, 12, 18, 0) // Hours to run the tasks

        // Each hour gets its own unique name, for example "DataTransferPOPWorker-18", so the four
        // jobs never replace one another.
        for (hour in times) {
            // The delay is passed to WorkManager as milliseconds. After the first run, each job
            // repeats every 24 hours from when it actually ran, so the start time can drift.
            val initialDelay = DateUtils.getInitialDelay(hour)

            // Set up the periodic work request
            val workRequest = PeriodicWorkRequestBuilder<DataTransferPOPWorker>(
                1, TimeUnit.DAYS // Repeat every 24 hours
            )
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS) // set the initial delay for each task
                .build()

            // Enqueue the work request
            workManager.enqueueUniquePeriodicWork(
                "$DATA_TRANSFER_POP_REQUEST_TAG-$hour", // Unique tag for each worker
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest
            )
        }
    }



    /**
     * The hour list must match the one in startDataTransferPOPWorker, or a job under an unlisted
     * hour name would be left running.
     */
    fun cancelDataTransferPOPWork(context: Context) {
        val workManager = WorkManager.getInstance(context.applicationContext)
        // Cancel all workers for each time of day
        val times = listOf(6, 12, 18, 0)
        for (hour in times) {
            val tag = "$DATA_TRANSFER_POP_REQUEST_TAG-$hour"
            workManager.cancelUniqueWork(tag)
        }
    }

    /**
     * The flex window means each run happens somewhere in the last 10 minutes of every 15-minute
     * period. KEEP means a repeat call leaves the current schedule and its timing as they are.
     */
    @JvmStatic
    fun enqueueErrorLogWorker(context: Context) {
        // Define the constraints for the Worker
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // Only run when network is connected
            .build()

        // Create a Periodic work request that runs once every 15 minutes
        val workRequest = PeriodicWorkRequestBuilder<ErrorLogWorker>(
            15, TimeUnit.MINUTES,  // Repeat every 15 min
            10, TimeUnit.MINUTES   // Flex interval of 10 minutes
        )
            .setConstraints(constraints)
            .build()

        // Enqueue the periodic work request
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                ERROR_LOG_WORK_REQUEST_TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
    }

    /**
     * Cancels only the job under ERROR_LOG_WORK_REQUEST_TAG. Other jobs are not affected.
     */
    @JvmStatic
    fun cancelErrorLogWorker(context: Context) {
        WorkManager.getInstance(context)
            .cancelUniqueWork(ERROR_LOG_WORK_REQUEST_TAG)
    }


    /**
     * All screenshots share one unique name, so with REPLACE a new call cancels a previous upload
     * that has not finished, for example one still waiting for network, and only the latest file
     * is sent.
     */
    fun enqueueScreenshotWorker(context: Context, displayId: Int, timeStamp: String, filePath: String) {
        val inputData = workDataOf(
            DISPLAY_ID to displayId,
            TIME_STAMP to timeStamp,
            IMAGE_SCREEN_SHOT to filePath
        )

        // Define constraints for the work request
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // Only run when connected to a network
            .build()

        // Create a work request to run the ScreenshotWorker
        val workRequest = OneTimeWorkRequestBuilder<ScreenshotWorker>()
            .setConstraints(constraints) // Set the constraints for the work
            .setInputData(inputData) // Pass the display ID, timestamp and file path as input data
            .build()

        // Enqueue the work request in the WorkManager
        WorkManager.getInstance(context).enqueueUniqueWork(
            SCREEN_SHOT_WORK_REQUEST,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }
}
