// Stand-in for the networkusage library (dev.jahidhasanco.networkusage), not served by Maven Central.
package dev.jahidhasanco.networkusage

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import java.util.Calendar

/**
 * Reads the device's usage of today from Android's NetworkStatsManager. A device that keeps no
 * statistics, or refuses them to this app, reports zero.
 */
class NetworkUsageManager(private val context: Context, private val subscriberId: String?) {

    fun getUsageNow(networkType: NetworkType): Usage {
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val now = System.currentTimeMillis()
        val types = when (networkType) {
            NetworkType.ALL -> listOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE)
            NetworkType.WIFI -> listOf(ConnectivityManager.TYPE_WIFI)
            NetworkType.MOBILE -> listOf(ConnectivityManager.TYPE_MOBILE)
        }
        var rx = 0L
        var tx = 0L
        val manager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        for (type in types) {
            try {
                val bucket = manager.querySummaryForDevice(type, subscriberId, start, now)
                rx += bucket.rxBytes
                tx += bucket.txBytes
            } catch (e: Exception) {
                // No statistics for this network type.
            }
        }
        return Usage(rx, tx, now - start)
    }
}
