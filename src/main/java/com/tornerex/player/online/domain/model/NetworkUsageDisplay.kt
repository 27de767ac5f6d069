/*
 * Holds six network usage values as strings. None has a default, so each must be passed.
 */
package com.tornerex.player.online.domain.model

data class NetworkUsageDisplay(
    val wifiDownload: String,
    val wifiUpload: String,
    val mobileDownload: String,
    val mobileUpload: String,
    val totalSpeed: String,
    val totalDataUseFinal : String
)
