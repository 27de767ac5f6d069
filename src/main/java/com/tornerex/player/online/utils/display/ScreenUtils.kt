/*
 * Process-wide wake lock: keepScreenOn creates and acquires a full wake lock only while none is
 * held, and releaseScreenOn releases it.
 */
package com.tornerex.player.online.utils.display

import android.content.Context
import android.os.PowerManager

object ScreenUtils {
    private var wakeLock: PowerManager.WakeLock? = null

    @JvmStatic
    fun keepScreenOn(context: Context) {
        if (wakeLock == null) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("DEPRECATION")
            wakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "MyApp::KeepScreenOnTag"
            )
            wakeLock?.acquire()
        }
    }

    @JvmStatic
    fun releaseScreenOn() {
        wakeLock?.release()
        // Clearing the field lets the next keepScreenOn build a fresh lock, and makes a repeated
        // releaseScreenOn do nothing.
        wakeLock = null
    }
}
