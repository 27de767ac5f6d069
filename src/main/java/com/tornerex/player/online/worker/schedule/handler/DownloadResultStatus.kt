/*
 * The outcome of one media download: the file name, whether it ended whole on disk, and why not.
 */
package com.tornerex.player.online.worker.schedule.handler

data class DownloadResultStatus(
    val name: String,
    val isSuccess: Boolean,
    val reason: String = ""
)
