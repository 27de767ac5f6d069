/*
 * Holds one media item's fields as an immutable value. Every property has a default, so an empty
 * instance can be built with no arguments.
 */
package com.tornerex.player.online.domain.model

data class Media(
    val background: Int = 0,
    val checksum: String = "",
    val duration: Int = 0,
    val file: String = "",
    val font: Int = 0,
    val layoutId: String = "",
    val mediaid: String = "",
    val name: String = "",
    val type: String = "",
    val url: String = "",
    val isRss :Boolean = false,
    val mediaFileName: String = "",
    val urlRss :String= ""
)
