/*
 * Wraps the default Firebase Remote Config instance: fetchAndActivate refreshes values and reports
 * the outcome, and typed getters read activated values by the names in Keys. Getters may be called
 * before any fetch completes, in which case they return whatever values are already active or the
 * library defaults.
 */
package com.tornerex.player.online.utils.firebase.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object RemoteConfigUtils {

    object Keys {
        const val URL_SPEED_TEST = "url_speed_test"
        const val IS_TORNEREX_CONFIG = "is_tornerex_config"
        const val IS_TELEGRAM_BOT = "is_telegram_bot"
        const val IS_API_ERROR_LOG = "is_api_error_log"
        const val KEY_IS_CHECK_UPDATE_APPS = "is_check_update_apps"
    }

    val config: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    @JvmStatic
    fun fetchAndActivate(onComplete: (Boolean) -> Unit) {
        // The callback receives only whether the task succeeded; when it fails, no new values are
        // activated.
        config.fetchAndActivate()
            .addOnCompleteListener { onComplete(it.isSuccessful) }
    }

    @JvmStatic
    fun getString(key: String): String = config.getString(key)

    @JvmStatic
    @JvmOverloads
    fun getUrlSpeedTest(key: String = Keys.URL_SPEED_TEST): String {
        val url = config.getString(key)
        // A missing key reads as an empty string, which falls back to the fixed speed-test URL.
        return url.ifEmpty { "https://www.speedtest.net/" }
    }

    @JvmStatic
    @JvmOverloads
    fun getIsTornerexConfig(key: String = Keys.IS_TORNEREX_CONFIG): Boolean =
        config.getBoolean(key)

    @JvmStatic
    @JvmOverloads
    fun getIsTelegramBot(key: String = Keys.IS_TELEGRAM_BOT): Boolean =
        config.getBoolean(key)

    @JvmStatic
    @JvmOverloads
    fun getIsApiErrorLog(key: String = Keys.IS_API_ERROR_LOG): Boolean =
        config.getBoolean(key)

    @JvmStatic
    @JvmOverloads
    fun getIsCheckUpdateApps(key: String = Keys.KEY_IS_CHECK_UPDATE_APPS): Boolean =
        config.getBoolean(key)
}
