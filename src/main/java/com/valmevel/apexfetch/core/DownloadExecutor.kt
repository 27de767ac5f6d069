/*
 * Runs one download of url into path, emitting its states to collector; id is the history row the
 * progress is written to.
 */
package com.valmevel.apexfetch.core

import com.valmevel.apexfetch.model.DownloadState
import kotlinx.coroutines.flow.FlowCollector
import okio.Path

interface DownloadExecutor {
    suspend fun execute(collector: FlowCollector<DownloadState>, url: String, path: Path, id: Long?)
}
