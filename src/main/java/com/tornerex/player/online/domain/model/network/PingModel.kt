/*
 * Holds one ping result for a host; every field defaults to empty or zero.
 */
package com.tornerex.player.online.domain.model.network

data class PingModel(
    val host: String = "",
    val ping: Int = 0,
    val region: String = "",
    val status: String = "",
    val timestamp: String = "",
    val uptime: String = "",
    val version: String = ""
)
