/*
 * Wraps Firebase Crashlytics in static calls that Java code can reach. log attaches context before
 * each message. It reads the stored user data, sets the user's email as the Crashlytics user ID,
 * and writes a JSON line with device name, licence and app version. Only then does it record the
 * message, so every message follows a fresh context line. The remaining methods forward
 * exceptions, user IDs and typed custom keys to the shared Crashlytics instance.
 */
package com.tornerex.player.online.utils.firebase.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.DeviceInfoUtils
import com.tornerex.player.online.utils.ext.orNull
import org.json.JSONObject

object CrashlyticsUtils {

    @JvmStatic
    fun logException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
    @JvmStatic
    fun log(message: String) {
        val tornerexSignPreferences = TornerexSignPreferences()
        val userData = tornerexSignPreferences.userData
        val details = mapOf(
            "TV Name" to DeviceInfoUtils.getDeviceName(),
            "Licence" to userData?.result?.license.orNull(),
            "Version" to DeviceInfoUtils.getAppVersion()
        )
        setUserIdentifier(userData?.result?.email.orNull())

        val jsonObject = convertMapToJsonObject(details)
        // Logged before the message so that the context line precedes it in the crash log.
        logJson(jsonObject)

        FirebaseCrashlytics.getInstance().log(message)
    }

    @JvmStatic
    fun logJson(jsonObject: JSONObject) {
        FirebaseCrashlytics.getInstance().log(jsonObject.toString())
    }

    @JvmStatic
    fun setUserIdentifier(userId: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    /**
     * Each typed setter calls the matching setCustomKey overload, and a repeated key replaces its
     * earlier value.
     */
    @JvmStatic
    fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
    @JvmStatic
    fun setBoolKey(key: String, value: Boolean) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
    @JvmStatic
    fun setIntKey(key: String, value: Int) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
    @JvmStatic
    fun setFloatKey(key: String, value: Float) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
    @JvmStatic
    fun setDoubleKey(key: String, value: Double) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    // Here converting JSON Object
    fun convertMapToJsonObject(map: Map<String, Any>): JSONObject {
        // Copies each map entry into a new JSONObject. Map keys are unique, so no entry overwrites
        // another.
        val jsonObject = JSONObject()
        for ((key, value) in map) {
            jsonObject.put(key, value)
        }
        return jsonObject
    }
}
