/*
 * Keeps the screen on by acquiring a full wake lock that also wakes the screen. The lock is held
 * with no timeout until releaseScreenSaver is called.
 */
package com.tornerex.player.online.utils.display

import android.content.Context
import android.os.PowerManager

class ScreenSaverManager(private val context: Context) {
    private var powerManager: PowerManager? = null
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Calling this again replaces the reference in wakeLock, so releaseScreenSaver only releases
     * the most recent lock.
     */
    fun disableScreenSaver() {
        powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        wakeLock = powerManager?.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "myapp:mywakelocktag"
        )
        wakeLock?.acquire()
    }

    fun releaseScreenSaver() {
        wakeLock?.release()
    }
}
