/*
 * Pairs a layout id and a file name with an untyped data payload.
 */
package com.tornerex.player.online.domain.model

data class RssModel(
    val layoutId: Int,
    val data: Any,
    val fileName: String,
)
