/*
 * Builds a Config snapshot from the values currently held in TornerexSignPreferences plus three
 * caller flags, serialises it to JSON and hands it to ConfigManager for storage. It then reads the
 * stored config back, and that result appears only in the debug log; nothing is returned to the
 * caller.
 */
package com.tornerex.player.online.utils.config

import android.content.Context
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.domain.model.Config
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.utils.ConfigManager
import com.tornerex.player.online.utils.JsonUtils
import com.tornerex.player.online.utils.LogUtils

object ConfigUtils {
    /**
     * The parameter names do not match the fields they fill. online goes into keyOnline, statusBar
     * goes into keyIsUsbMode and naviBar goes into keyTempOnline, so a caller must pass them in
     * that order.
     */
    fun saveToFileConfig(
        context: Context,
        online: Boolean,
        statusBar: Boolean,
        naviBar: Boolean
    ) {
        val preferences = TornerexSignPreferences()
        // keyIsRegister and isSetup are always written as true, whatever the preferences hold. A
        // null userData is replaced by a fresh RegisterOnline, so the saved JSON always contains
        // that object.
        val data = Config(
            keyHardwareKey = preferences.hardwareKey,
            keyLayoutId = preferences.layoutId,
            keyDynamicBaseUrl = preferences.dynamicBaseUrl,
            keyUserData = preferences.userData ?: RegisterOnline(),
            keyOnline = online,
            keyIpAddress = preferences.ipAddress,
            keyPlayerPort = preferences.playerPort,
            keyPlayerIndex = preferences.playerIndex,
            keyTotalPlayer = preferences.totalPlayer,
            keyIsMaster = preferences.isMaster,
            keyIsSlave = preferences.isSlave,
            keySyncOrSingle = preferences.syncOrSingle,
            keyLayoutModifiedDate = preferences.layoutModifiedDate,
            keyDefaultLayoutId = preferences.defaultLayoutId,
            keyDefaultLayoutModifiedDate = preferences.defaultLayoutModifiedDate,
            keyEventScheduleData = preferences.eventSchedule,
            keyDownloadCampaignOrDefaultLayout = preferences.isCampaignOrDefault,
            keyDeviceId = preferences.deviceId,
            keyDisplayName = preferences.displayName,
            keyRegisteredToServer = preferences.registeredToServer,
            keyIsRegister = true,
            keyDisplayId = preferences.displayId,
            isSetup = true,
            keyIsUsbMode = statusBar,
            keyTempOnline = naviBar
        )
        LogUtils.d(JsonUtils.toJson(data))
        // The config is serialised a second time here rather than reusing the logged string, so
        // any change to Config shows up in both places.
        ConfigManager.saveConfig(context, JsonUtils.toJson(data))
        LogUtils.d("Load File : ${ConfigManager.loadConfig(context)}")
    }
}
