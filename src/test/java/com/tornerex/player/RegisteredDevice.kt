package com.tornerex.player

import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.utils.DateUtils

/**
 * Test code alone: a device whose registration is already stored, as RegisterOnlineActivity's success
 * path stores it. The CMS stand-in refuses every licence, as a licence server's stand-in must, so tests
 * and the start command that need a registered device begin behind the check with this.
 */
object RegisteredDevice {
    fun store(serverAddress: String) {
        val result = RegisterOnline.Result(
            displayName = "Lobby_TV", email = "display@example.com", hardwareKey = "a1b2c3d4e5f6071",
            license = "LIC-1", platform = "android", sync = RegisterOnline.Sync(active = 1), deviceId = "a1b2c3d4e5f6071"
        )
        TornerexSignPreferences().apply {
            userData = RegisterOnline(description = "Registered", result = result, status = "success", message = "Registered")
            displayName = result.displayName
            hardwareKey = result.hardwareKey
            deviceId = result.deviceId
            registeredToServer = DateUtils.getCurrentTimeRegisterServer()
            isRegister = true
            dynamicBaseUrl = serverAddress
        }
    }
}
