/*
 * Relaunches the player from the background when the application's isPlayerRunning flag is false.
 * It starts SplashScreenActivity as a fresh task, then schedules itself again through
 * WorkManagerUtils.
 */
package com.tornerex.player.online.worker

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.tornerex.player.TornerexSignApp
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.worker.utils.WorkManagerUtils
import com.tornerex.player.player.activity.SplashScreenActivity

class StartPlayerWorker(private val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        return try {
            if (!(applicationContext as TornerexSignApp).isPlayerRunning) {
                val intent =
                    Intent(applicationContext, SplashScreenActivity::class.java)
                // A new task is required because this start comes from a non-activity context;
                // CLEAR_TASK removes any activities left over.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                applicationContext.startActivity(intent)
                WorkManagerUtils.rescheduleStartAppWorker(context)
                LogUtils.d("AppCheckWorker", "App restarted")
            }
            Result.success()
        } catch (e: Exception) {
            // Result.retry lets WorkManager run the check again later with backoff.
            Result.retry()
        }
    }
}
