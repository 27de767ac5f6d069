/*
 * Tracks one file's download, with progress and status mutated in place.
 */
package com.tornerex.player.online.domain.model

data class DownloadItemStatus(
    val fileName: String,
    var progress: Int,
    var status: String
)
