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
            hardwareKey = psp.hardwareKey,
            layoutId = psp.layoutId,
            dynamicBaseUrl = psp.dynamicBaseUrl,
            userData = psp.userData ?: RegisterOnline(),
            online = online,
            ipAddress = psp.ipAddress,
            playerPort = psp.playerPort,
            playerIndex = psp.playerIndex,
            totalPlayer = psp.totalPlayer,
            isMaster = psp.isMaster,
            isSlave = psp.isSlave,
            syncOrSingle = psp.syncOrSingle,
            defaultLayoutModifiedDate = psp.defaultLayoutModifiedDate,
            defaultLayoutId = psp.defaultLayoutId,
            defaultLayoutToJson = psp.defaultLayoutModifiedDate,
            eventSchedule = psp.eventSchedule,
            isCampaignOrDefault = psp.isCampaignOrDefault,
            fingerPrint = psp.deviceId,
            licenseKey = psp.displayName,
            registeredToServer = psp.registeredToServer,
            scheduleOrInitialDownload = true,
            currentDisplayId = psp.displayId,
            true,
            statusBar = statusBar,
            navigationBar = naviBar
        )
        LogUtils.d(JsonUtils.toJson(data))
        ConfigManager.saveConfig(context, JsonUtils.toJson(data))
        LogUtils.d("Load File : ${ConfigManager.loadConfig(context)}")
    }
}
