/*
 * Carries trimmed input from a validation pass; unvalidated fields stay empty.
 */
package com.tornerex.player.online.ui.setting.form

data class SettingFormData(
    val totalPlayer: String = "",
    val ipAddress: String = "",
    val portIp: String = "",
    val playerIndex: String = ""
)
