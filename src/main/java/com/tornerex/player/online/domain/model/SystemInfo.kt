/*
 * Captures device build details, supported ABIs, and screen width and height in pixels with
 * density; no field has a default, so every value must be supplied.
 */
package com.tornerex.player.online.domain.model

data class SystemInfo(
    val manufacturer: String,
    val model: String,
    val device: String,
    val hardware: String,
    val board: String,
    val androidRelease: String,
    val securityPatch: String,
    val incremental: String,
    val abis: List<String>,
    val screenWidthPx: Int,
    val screenHeightPx: Int,
    val densityDpi: Int,
)
