/*
 * Tracks the one active download batch id, kept in a volatile memory cache backed by
 * TornerexSignPreferences. Reads fill the cache from preferences the first time, and setActiveBatch
 * writes both.
 */
package com.tornerex.player.online.worker.schedule

import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.LogUtils

internal object DownloadBatchCoordinator {

    private const val TAG = "MediaDownloader"

    @Volatile
    private var activeBatchCache: String? = null

    fun setActiveBatch(batchId: String) {
        activeBatchCache = batchId
        // Persisting the id lets a later process still see the active batch after the cache is
        // lost.
        TornerexSignPreferences().activeDownloadBatch = batchId
        LogUtils.d(TAG, "ACTIVE_BATCH | $batchId")
    }

    fun isBatchActive(batchId: String): Boolean {
        val active = activeBatchCache
            ?: TornerexSignPreferences().activeDownloadBatch.also {
                activeBatchCache = it
            }
        // An id matches only when it equals the stored value exactly.
        return active == batchId
    }

    fun getActiveBatch(): String {
        return activeBatchCache
            ?: TornerexSignPreferences().activeDownloadBatch.also {
                activeBatchCache = it
            }
    }
}
