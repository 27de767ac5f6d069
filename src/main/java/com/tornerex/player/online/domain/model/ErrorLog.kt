/*
 * Immutable record of three integer ids, each defaulting to zero.
 */
package com.tornerex.player.online.domain.model

public data class ErrorLog(
    val displayId: Int = 0,
    val endId: Int = 0,
    val startId: Int = 0
)
