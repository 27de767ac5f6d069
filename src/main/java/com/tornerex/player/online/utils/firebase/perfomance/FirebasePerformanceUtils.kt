/*
 * Starts and stops Firebase Performance traces and builds the attribute maps attached to them. An
 * injected instance keeps one trace in myActivityTrace, so startTrace must run before stopTrace,
 * and a second startTrace replaces the held reference. The companion helpers instead hand the
 * Trace back to the caller, who later passes it to stopTrace with a map from
 * createSuccessAttributes or createErrorAttributes.
 */
package com.tornerex.player.online.utils.firebase.perfomance

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.utils.DeviceInfoUtils
import com.tornerex.player.online.utils.ext.orNull
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class FirebasePerformanceUtils @Inject constructor(
    private val firebasePerformance: FirebasePerformance
) {
    /**
     * Holds only the most recently started trace; it stays null until startTrace runs, so calling
     * stopTrace first does nothing.
     */
    private var myActivityTrace: Trace? = null
    private val dateFormat = "yyyy-MM-dd(HH:mm:ss.SSS)"

    fun startTrace(traceName: String) {
        myActivityTrace = firebasePerformance.newTrace(traceName)
        myActivityTrace?.start()
    }

    fun stopTrace() {
        myActivityTrace?.stop()
    }

    /**
     * Builds a label from the class's simple name, a dash, then the current time in dateFormat
     * under the default locale.
     */
    fun formatTraceMessage(cls: Class<*>): String {
        val timestamp = SimpleDateFormat(dateFormat, Locale.getDefault()).format(Date())
        return "${cls.simpleName}-$timestamp"
    }

    companion object {
        /**
         * Uses the global FirebasePerformance instance rather than the injected one, so no object
         * of this class is needed.
         */
        fun startTrace(traceName: String): Trace {
            return FirebasePerformance.getInstance()
                .newTrace(traceName)
                .apply { start() }
        }

        /**
         * Attributes are written before stop() so they are part of the finished trace; a null map
         * just stops it.
         */
        fun stopTrace(trace: Trace, attributes: Map<String, String>? = null) {
            attributes?.forEach { (key, value) ->
                trace.putAttribute(key, value)
            }
            trace.stop()
        }

        fun createSuccessAttributes(data: Any, status: String="Success"): Map<String, String> {
            // Falls back to an empty-constructed Result when no user data or no result is stored.
            val userData = TornerexSignPreferences().userData?.result ?: RegisterOnline.Result()

            return mapOf(
                "tv_name" to userData.displayName.orNull(DeviceInfoUtils.getDeviceName()),
                "licence" to userData.license.orNull(),
                "response_status" to status,
                "response" to Gson().toJson(data)
            )
        }

        fun createErrorAttributes(throwable: String?, status: String="Error"): Map<String, String> {
            val userData = TornerexSignPreferences().userData?.result ?: RegisterOnline.Result()

            return mapOf(
                "tv_name" to userData.displayName.orNull(DeviceInfoUtils.getDeviceName()),
                "licence" to userData.license.orNull(),
                "response_status" to status,
                "error_message" to (throwable ?: "")
            )
        }
    }
}
