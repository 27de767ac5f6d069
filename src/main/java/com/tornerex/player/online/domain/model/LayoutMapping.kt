/*
 * Immutable record for one media entry: ids, name, file, url, checksum, type and integer settings,
 * all defaulting to empty or zero.
 */
package com.tornerex.player.online.domain.model

public data class LayoutMapping(
    val background: Int = 0,
    val checksum: String = "",
    val duration: Int = 0,
    val file: String = "",
    val font: Int = 0,
    val layoutId: String="",
    val mediaid: String = "",
    val name: String = "",
    val type: String = "",
    val url: String = "",
    val mediaFileName: String = ""
)
