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
     * extra is written unchanged as keyDownloadCampaignOrDefaultLayout; leaving it at its default null passes null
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

        // keyIsRegister and isSetup are always written as true.
        val config = Config(
            keyHardwareKey = tornerexSignPreferences.hardwareKey,
            keyLayoutId = tornerexSignPreferences.layoutId,
            keyDynamicBaseUrl = tornerexSignPreferences.dynamicBaseUrl,
            keyUserData = tornerexSignPreferences.userData ?: RegisterOnline(),
            keyOnline = isOnline,

            keyIpAddress = currentIpAddress.orNull("-"),
            keyPlayerPort = playerState.portIp.orNull("-"),
            keyPlayerIndex = playerState.playerIndex.orNull("-"),
            keyTotalPlayer = playerState.totalPlayer.orNull("-"),
            keyIsMaster = playerState.isMaster.orNull(false),
            keyIsSlave = playerState.isSlave.orNull(false),
            keySyncOrSingle = playerState.isSyncOrSingle.orNull(false),
            keyLayoutModifiedDate = tornerexSignPreferences.layoutModifiedDate,
            keyDefaultLayoutId = tornerexSignPreferences.defaultLayoutId,
            keyDefaultLayoutModifiedDate = tornerexSignPreferences.defaultLayoutModifiedDate,
            keyEventScheduleData = tornerexSignPreferences.eventSchedule.orEmpty(),
            keyDownloadCampaignOrDefaultLayout = extra,
            keyDeviceId = tornerexSignPreferences.deviceId,
            keyDisplayName = tornerexSignPreferences.displayName,
            keyRegisteredToServer = tornerexSignPreferences.registeredToServer,
            keyIsRegister = true,
            keyDisplayId = tornerexSignPreferences.displayId,
            isSetup = true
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
