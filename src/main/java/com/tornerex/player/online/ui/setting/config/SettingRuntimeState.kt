/*
 * Holds the player role and network settings that SettingRuntimeStateSupport persists, reports and
 * converts.
 */
package com.tornerex.player.online.ui.setting.config

data class SettingRuntimeState(
    val isMaster: Boolean,
    val isSlave: Boolean,
    val isSyncOrSingle: Boolean,
    val totalPlayer: String,
    val playerIndex: String,
    val ipAddress: String,
    val portIp: String,
)
