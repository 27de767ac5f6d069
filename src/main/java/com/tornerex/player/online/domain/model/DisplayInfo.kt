package com.tornerex.player.online.domain.model

/**
 * Data class for display information
 */
data class DisplayInfo(
    val widthPixels: Int,
    val heightPixels: Int,
    val density: Float,
    val dpi: Int,
    val manufacturer: String,
    val model: String,
    val version: String
)
