/*
 * Records one play entry's ids, start and end strings, tag and type. Every field has a default, so
 * it can be built without arguments.
 */
package com.tornerex.player.online.domain.model

data class ProofOfPlay(
    val statID: Int = 0,
    val type: String = "",
    val scheduleId: Int = 0,
    val displayId: Int = 0,
    val layoutId: Int = 0,
    val mediaId: Int = 0,
    val start: String = "",
    val end: String = "",
    val tag: String = "",
    val widgetId: Int = 0
)
