/*
 * Holds the multi-player role and network values that SettingConfigFileWriter writes into Config.
 */
package com.tornerex.player.online.ui.setting.config

data class SettingPlayerState(
    val ipAddress: String,
    val playerIndex: String,
    val portIp: String,
    val isMaster: Boolean,
    val isSlave: Boolean,
    val totalPlayer: String,
    val isSyncOrSingle: Boolean,
)
