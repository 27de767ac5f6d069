/*
 * Maps a download-status response to the domain StatusDownload model, passing hardware key,
 * inventory status and status each through orNull.
 */
package com.tornerex.player.online.data.mapper

import com.tornerex.player.online.data.response.StatusDownloadResponse
import com.tornerex.player.online.domain.model.StatusDownload
import com.tornerex.player.online.utils.ext.orNull

fun StatusDownloadResponse.toStatusDownload(): StatusDownload {
    return StatusDownload(
        hardwareKey = hardwareKey.orNull(),
        mediaInventoryStatus = mediaInventoryStatus.orNull(),
        status = status.orNull()
    )
}
