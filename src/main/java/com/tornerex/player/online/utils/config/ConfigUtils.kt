package com.tornerex.player.online.utils.config

import android.content.Context
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.domain.model.Config
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.utils.ConfigManager
import com.tornerex.player.online.utils.JsonUtils
import com.tornerex.player.online.utils.LogUtils

object ConfigUtils {
    fun saveToFileConfig(
        context: Context,
        online: Boolean,
        statusBar: Boolean,
        naviBar: Boolean
    ) {
        val psp = TornerexSignPreferences()
        val data = Config(
            keyHardwareKey = psp.hardwareKey,
            keyLayoutId = psp.layoutId,
            keyDynamicBaseUrl = psp.dynamicBaseUrl,
            keyUserData = psp.userData ?: RegisterOnline(),
            keyOnline = online,
            keyIpAddress = psp.ipAddress,
            keyPlayerPort = psp.playerPort,
            keyPlayerIndex = psp.playerIndex,
            keyTotalPlayer = psp.totalPlayer,
            keyIsMaster = psp.isMaster,
            keyIsSlave = psp.isSlave,
            keySyncOrSingle = psp.syncOrSingle,
            keyLayoutModifiedDate = psp.defaultLayoutModifiedDate,
            keyDefaultLayoutId = psp.defaultLayoutId,
            keyDefaultLayoutModifiedDate = psp.defaultLayoutModifiedDate,
            keyEventScheduleData = psp.eventSchedule,
            keyDownloadCampaignOrDefaultLayout = psp.isCampaignOrDefault,
            keyDeviceId = psp.deviceId,
            keyDisplayName = psp.displayName,
            keyRegisteredToServer = psp.registeredToServer,
            keyIsRegister = true,
            keyDisplayId = psp.displayId,
            isSetup = true,
            keyIsUsbMode = statusBar,
            keyTempOnline = naviBar
        )
        LogUtils.d(JsonUtils.toJson(data))
        ConfigManager.saveConfig(context, JsonUtils.toJson(data))
        LogUtils.d("Load File : ${ConfigManager.loadConfig(context)}")
    }
}
