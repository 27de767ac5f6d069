/*
 * Runs a best-effort memory cleanup on the worker's background thread and records device memory
 * before and after. Cleanup only happens when the first snapshot reports lowMemory and
 * MemoryManager says the app is not busy. It posts true to ClearMemoryStatusLiveData, runs pending
 * finalizers and requests garbage collection. The before/after difference is then stored through
 * LogUtils.setLogData as a success message.
 */
package com.tornerex.player.online.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.tornerex.player.online.data.local.utils.buildErrorMessage
import com.tornerex.player.online.data.local.utils.buildSuccessMessage
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.MemoryUtils
import com.tornerex.player.online.utils.download.ClearMemoryStatusLiveData
import com.tornerex.player.online.utils.memory.MemoryManager

class MemoryCleanWorker(
    val context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        return try {
            // === Log memory sebelum cleanup ===
            val before = MemoryUtils.getDeviceMemoryInfo(context)
            MemoryUtils.logDeviceMemoryInfo("Before Clean", before)

            // Skip cleanup jika aplikasi sedang busy
            if (MemoryManager.isAppBusy) {
                LogUtils.d("MemoryCleanWorker", "Skipped: App is busy (UI/WebView/Player active)")
                // A busy skip returns success rather than retry, so WorkManager does not re-run
                // this attempt.
                return Result.success()
            }

            // The decision uses the snapshot taken before cleanup. When it is false, the after
            // snapshot is still taken and logged, so the difference shows memory without any
            // cleanup.
            if (before.lowMemory) {
                LogUtils.d("MemoryCleanWorker", "Low memory detected, starting safe memory clean")

                // === 1. Trigger LiveData ===
                try {
                    ClearMemoryStatusLiveData.postValue(true)
                    LogUtils.d("MemoryCleanWorker", "LiveData posted: ClearMemoryStatusLiveData = true")
                } catch (e: Exception) {
                    LogUtils.e("MemoryCleanWorker", "Failed to post LiveData", e)
                }

                // === 2. Jalankan finalizer yang tertunda ===
                Runtime.getRuntime().runFinalization()

                // === 3. Suggest GC ===
                try {
                    // System.gc only requests a collection, so the after snapshot may show little
                    // change.
                    System.gc()
                    LogUtils.d("MemoryCleanWorker", "System.gc() suggested")
                } catch (e: Exception) {
                    LogUtils.e("MemoryCleanWorker", "System.gc() failed", e)
                }
            }

            val after = MemoryUtils.getDeviceMemoryInfo(context)
            MemoryUtils.logDeviceMemoryInfo("After Clean", after)

            val diffText = MemoryUtils.logMemoryDifference(before, after)
            val successMsg = buildSuccessMessage(
                MemoryCleanWorker::class,
                "MEMORY CLEAN EXECUTED",
                diffText
            )

            LogUtils.setLogData(context, successMsg)
            LogUtils.d("MemoryCleanWorker", successMsg)

            Result.success()
        } catch (e: Exception) {
            val errMsg = buildErrorMessage(MemoryCleanWorker::class, e.message.orEmpty())
            LogUtils.e("MemoryCleanWorker error: ${e.message}", e)
            LogUtils.setLogData(context, errMsg)
            Result.failure()
        }
    }
}
