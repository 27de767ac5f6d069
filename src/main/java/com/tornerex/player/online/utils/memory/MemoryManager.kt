/*
 * Holds a busy flag that is visible across threads, set true on resume and false on pause.
 */
package com.tornerex.player.online.utils.memory

object MemoryManager {

    @Volatile
    var isAppBusy: Boolean = false
        private set

    fun setAppBusyState(isAppBusy: Boolean) {
        this.isAppBusy = isAppBusy
    }

    fun onResumeWithMemoryTracking() {
        setAppBusyState(true)
    }

    fun onPauseWithMemoryTracking() {
        setAppBusyState(false)
    }
}
