/*
 * The outcome of one download batch: how many items it held and the file names that succeeded
 * and failed.
 */
package com.tornerex.player.online.worker.schedule.handler

data class OverallDownloadReport(
    val total: Int,
    val successList: List<String>,
    val failedList: List<String>
)
