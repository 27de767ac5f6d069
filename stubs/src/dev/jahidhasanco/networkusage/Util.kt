// Stand-in for the networkusage library (dev.jahidhasanco.networkusage), not served by Maven Central.
package dev.jahidhasanco.networkusage

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

object Util {
    /** The SIM's subscriber id, or null where the app may not read it (Android 10 and later). */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSubscriberId(context: Context): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).subscriberId
    } catch (e: Exception) {
        null
    }
}
