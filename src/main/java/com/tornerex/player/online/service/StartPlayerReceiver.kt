/*
 * Handles the restart alarm. When the alarm carried autoRestart=1 and the player is not running,
 * it relaunches the app through SplashScreenActivity in a fresh task. The finally block always
 * re-arms the alarm from the stored startDelay and autoStart preferences. As a result, the check
 * repeats every startDelay seconds until autoStart is no longer 1.
 */
package com.tornerex.player.online.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tornerex.player.TornerexSignApp
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.player.activity.SplashScreenActivity

class StartPlayerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            val preferences = TornerexSignPreferences()
            val autoRestart = intent.getIntExtra("autoRestart", 0) == 1
            val app = context.applicationContext as TornerexSignApp
            // The app is launched only when a restart was requested and the app-wide
            // isPlayerRunning flag is false, so a running player is never started a second time.
            val isPlayerActivityOpen = autoRestart && !app.isPlayerRunning

            LogUtils.setLogData(
                context,
                "StartPlayerReceiver: autoRestart=$autoRestart, isPlayerRunning=${app.isPlayerRunning}"
            )
            if (isPlayerActivityOpen) {
                val i = Intent(context, SplashScreenActivity::class.java)
                // NEW_TASK is required to start an activity from a receiver context. CLEAR_TASK
                // first removes the task's existing activities.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(i)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Preferences are read again here, so a changed delay or autoStart value takes effect
            // on the next cycle. If autoStart is not 1, schedule returns without arming, which
            // ends the loop.
            val preferences = TornerexSignPreferences()
            RestartScheduler.schedule(
                context,
                preferences.startDelay.toLong(),
                if (preferences.autoStart == 1) true else false,
            )
        }
    }
}
