/*
 * Builds a Config snapshot from values stored in TornerexSignPreferences plus the caller's player
 * state and online flag, serializes it to JSON, saves it through ConfigManager, then reads the
 * saved config back and logs it. Preference values are read at call time, so anything written to
 * TornerexSignPreferences after save returns is absent from the file until save runs again.
 */
package com.tornerex.player.online.ui.setting.config

import android.content.Context
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.domain.model.Config
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.utils.ConfigManager
import com.tornerex.player.online.utils.DeviceInfoUtils
import com.tornerex.player.online.utils.JsonUtils
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.ext.orNull

object SettingConfigFileWriter {

    /**
     * extra is written unchanged as onlinePlaylist; leaving it at its default null passes null
     * through.
     */
    fun save(
        context: Context,
        tornerexSignPreferences: TornerexSignPreferences,
        playerState: SettingPlayerState,
        extra: String? = null,
        isOnline: Boolean
    ) {
        // A master reports the device's current local IP rather than the address held in
        // playerState, so the saved value follows network changes; every other role keeps
        // playerState.ipAddress.
        val currentIpAddress = if (playerState.isMaster) {
            DeviceInfoUtils.getIpAddressLocal()
        } else {
            playerState.ipAddress
        }

        // revisionNo and defaultLayoutRevisionDate are both taken from
        // getDefaultLayoutModifiedDate, and isStoragePermissionGranted and isHasUsbStroage are
        // always written as true.
        val config = Config(
            runServiceExecutePath = tornerexSignPreferences.getHardwareKey(),
            startupVideoFilePath = tornerexSignPreferences.getLayoutId(),
            projectPath = tornerexSignPreferences.getDynamicBaseUrl(),
            userData = tornerexSignPreferences.getUserData() ?: RegisterOnline(),
            isOnline = isOnline,

            ipAddress = currentIpAddress.orNull("-"),
            portIp = playerState.portIp.orNull("-"),
            playerIndex = playerState.playerIndex.orNull("-"),
            totalPlayer = playerState.totalPlayer.orNull("-"),
            isMaster = playerState.isMaster.orNull(false),
            isSlave = playerState.isSlave.orNull(false),
            isSyncOrSingle = playerState.isSyncOrSingle.orNull(false),
            revisionNo = tornerexSignPreferences.getDefaultLayoutModifiedDate(),
            defaultLayoutId = tornerexSignPreferences.getDefaultLayoutId(),
            defaultLayoutRevisionDate = tornerexSignPreferences.getDefaultLayoutModifiedDate(),
            hostPlaylistPath = tornerexSignPreferences.getEventSchedule().orEmpty(),
            onlinePlaylist = extra,
            registeredCode = tornerexSignPreferences.getDeviceId(),
            registeredName = tornerexSignPreferences.getDisplayName(),
            isRegisteredToServer = tornerexSignPreferences.getRegisteredToServer(),
            isStoragePermissionGranted = true,
            displayId = tornerexSignPreferences.getDisplayId(),
            isHasUsbStroage = true
        )

        LogUtils.d(JsonUtils.toJson(config))
        // The same config object is serialized again here for the write, so the saved text matches
        // what was logged just above.
        ConfigManager.saveConfig(context, JsonUtils.toJson(config))
        // ----------------------------------------------------
        // 🔴 DEBUG: READ FILE จริง
        // ----------------------------------------------------
        val loaded = ConfigManager.loadConfig(context)

        // Reading back after the write lets the log show what ConfigManager actually returns for
        // this context.
        LogUtils.d("Load File : $loaded")
    }
}
