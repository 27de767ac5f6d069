/*
 * Turns a SettingRuntimeState into three outputs: stored preferences, an analytics parameter map
 * and a SettingPlayerState for the config file writer. The three methods are independent and keep
 * no state; only persistToPreferences has side effects.
 */
package com.tornerex.player.online.ui.setting.config

import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.DeviceInfoUtils

object SettingRuntimeStateSupport {

    fun persistToPreferences(
        tornerexSignPreferences: TornerexSignPreferences,
        runtimeState: SettingRuntimeState,
        isOnline: Boolean,
    ) {
        // The local IP replaces the given address only for an online master; an offline master,
        // like any non-master, keeps runtimeState.ipAddress. This is stricter than
        // SettingConfigFileWriter.save, which checks isMaster alone.
        val currentIpAddress = if (runtimeState.isMaster && isOnline) {
            DeviceInfoUtils.getIpAddressLocal()
        } else {
            runtimeState.ipAddress
        }

        tornerexSignPreferences.isOnline = isOnline
        tornerexSignPreferences.ipAddress = currentIpAddress
        tornerexSignPreferences.playerIndex = runtimeState.playerIndex
        tornerexSignPreferences.playerPort = runtimeState.portIp
        tornerexSignPreferences.isMaster = runtimeState.isMaster
        tornerexSignPreferences.isSlave = runtimeState.isSlave
        tornerexSignPreferences.totalPlayer = runtimeState.totalPlayer
        tornerexSignPreferences.syncOrSingle = runtimeState.isSyncOrSingle
    }

    /**
     * Values go in unchanged, so IP_Address is always runtimeState.ipAddress even when
     * persistToPreferences stored the device's local IP instead.
     */
    fun buildAnalyticsParams(
        runtimeState: SettingRuntimeState,
        isOnline: Boolean,
    ): Map<String, Any> = mapOf(
        "Online" to isOnline,
        "IP_Address" to runtimeState.ipAddress,
        "Player_Index" to runtimeState.playerIndex,
        "Port_IP" to runtimeState.portIp,
        "Master" to runtimeState.isMaster,
        "Slave" to runtimeState.isSlave,
        "Total_Player" to runtimeState.totalPlayer,
        "Sync_Or_Single" to runtimeState.isSyncOrSingle,
    )

    /**
     * Copies every field one to one; both types carry the same seven values.
     */
    fun toPlayerState(runtimeState: SettingRuntimeState): SettingPlayerState =
        SettingPlayerState(
            ipAddress = runtimeState.ipAddress,
            playerIndex = runtimeState.playerIndex,
            portIp = runtimeState.portIp,
            isMaster = runtimeState.isMaster,
            isSlave = runtimeState.isSlave,
            totalPlayer = runtimeState.totalPlayer,
            isSyncOrSingle = runtimeState.isSyncOrSingle,
        )
}
