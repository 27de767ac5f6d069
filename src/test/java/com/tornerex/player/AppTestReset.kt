package com.tornerex.player

/**
 * Drops the WorkManager instance that TornerexSignApp.onCreate initialized. WorkManagerReset already does
 * this after every test for all test classes; an explicit call is needed only within a single test.
 */
object AppTestReset {
    fun workManager() = WorkManagerReset().reset(null)
}
