/*
 * Log entry whose status and time can change; id and timestamp stay fixed.
 */
package com.tornerex.player.online.domain.model

data class LogModel (
    val id: Long = 0L,
    var status: String = "",
    var time: String = "",
    val timestamp: Long = 0L
)
