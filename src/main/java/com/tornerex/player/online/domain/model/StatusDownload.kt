/*
 * Holds a hardware key and two status strings, all defaulting to empty.
 */
package com.tornerex.player.online.domain.model

data class StatusDownload(
    val hardwareKey :String = "",
    val mediaInventoryStatus: String = "",
    val status: String =  "",
)
