/*
 * Adds the byte count reported by NetworkUsageManager to a running total kept in preferences, then
 * reschedules itself through DataUseAgeWorkManager. If any step throws, the error is logged and
 * retry is returned. In that case the reschedule call is not reached.
 */
package com.tornerex.player.online.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.di._context
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.ext.toLiveData
import com.tornerex.player.online.worker.utils.DataUseAgeWorkManager
import dev.jahidhasanco.networkusage.NetworkType
import dev.jahidhasanco.networkusage.NetworkUsageManager

class DataUseAgeWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    private val TAG = this::class.java.simpleName
    private val ctx: Context = _context.toLiveData().value!!


    override suspend fun doWork(): Result {

        return try {
            val currentData = calculateTotalDataUsage()
            val preferences = TornerexSignPreferences()
            // For example, a stored total of 1000 plus a current reading of 250 gives a saved
            // total of 1250.
            val totalDataUseAge = preferences.totalDataUseAge + currentData
            preferences.totalDataUseAge = totalDataUseAge

            LogUtils.d(TAG, "doWork: Result.success() Data : $totalDataUseAge")
            // The next run is scheduled only after the total has been saved.
            DataUseAgeWorkManager.rescheduleDataUseAgeTask(context)
            Result.success()
        } catch (e: Exception) {
            LogUtils.d(TAG, "doWork:  Exception : ${e.message}")
            Result.retry()
        }

    }

    /**
     * Returns the sum of Wi-Fi and mobile downloads and uploads, in bytes, as reported by
     * getUsageNow.
     */
    fun calculateTotalDataUsage(): Long {

        val endTime = System.currentTimeMillis() // Current time in milliseconds
        val usageManager = NetworkUsageManager(context, "TV_WIFI_ONLY")


        // Retrieve usage details for Wi-Fi and Mobile networks
        val wifiUsage = usageManager.getUsageNow(NetworkType.WIFI)
        val mobileUsage = usageManager.getUsageNow(NetworkType.MOBILE)

        // Calculate total data usage in bytes
        return wifiUsage.downloads + wifiUsage.uploads + mobileUsage.downloads + mobileUsage.uploads
    }
}
