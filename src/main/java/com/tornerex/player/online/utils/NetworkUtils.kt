/*
 * Reads network configuration from a native library and tracks whether the device is connected.
 * Base URLs, the bearer token and the Telegram identifiers come from JNI functions, either through
 * a function of their own or by key lookup in a native map. Connectivity can be checked on demand
 * with isOnline or isNetworkAvailable. It can also be pushed: registerNetworkReceiver installs a
 * receiver that re-runs isOnline on each connectivity broadcast and passes the result to the one
 * listener set through setNetworkChangeListener.
 */
package com.tornerex.player.online.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.tornerex.player.online.domain.model.network.Environment
import com.tornerex.player.online.domain.model.network.NetworkNativeModuleKeys

object NetworkUtils {

    private external fun adrNativeValues(): Map<String, String>
    private external fun baseUrl(): String
    private external fun tokenBearer(): String
    private external fun tokenTelegram(): String
    private external fun roomIdTelegram(): String
    private external fun topicIdTelegramIssue(): String

    /**
     * Runs on first access to the object, so the library is loaded before any external function
     * above can be called. If the library is missing, loading fails here with
     * UnsatisfiedLinkError.
     */
    init {
        System.loadLibrary("native-lib")
    }

    /**
     * Fetches the whole native map on every call and looks up keys.value. An absent key makes
     * checkNotNull throw IllegalStateException with the message below, so each key used here must
     * also exist on the native side.
     */
    fun getValueFromJNI(keys: NetworkNativeModuleKeys): String {
        val adrNativeValues = adrNativeValues()
        val getValue = adrNativeValues[keys.value]
        return checkNotNull(getValue) {
            "Key was not found, did you forget to add/remove it in native-lib.cpp?"
        }
    }

    // Falls back to the production URL unless readFromLocal is set
    fun getBaseUrlTornerex(
        baseUrl: Environment,
        readFromLocal: Boolean
    ): String = when (baseUrl) {
        // Example: Beta with readFromLocal true gives the BETA_TORNEREX value. Beta with
        // readFromLocal false discards that value and reads PROD_TORNEREX, so the native map is
        // fetched twice.
        Environment.Development -> getValueFromJNI(NetworkNativeModuleKeys.DEV_TORNEREX)
        Environment.Production -> getValueFromJNI(NetworkNativeModuleKeys.PROD_TORNEREX)
        Environment.Beta -> getValueFromJNI(NetworkNativeModuleKeys.BETA_TORNEREX)
    }.takeIf { readFromLocal } ?: getValueFromJNI(NetworkNativeModuleKeys.PROD_TORNEREX)

    // The build environment is fixed to "PROD"
    fun readEnvironment(): Environment =
        when ("PROD") {
            "DEV" -> {
                Environment.Development
            }
            "BETA" -> {
                Environment.Beta
            }
            else -> {
                // Default to Production
                Environment.Production
            }
        }

    val baseUrlTornerex: String
        get() = baseUrl()

    interface NetworkChangeListener {
        fun onNetworkChanged(isConnected: Boolean)
    }

    /**
     * Single slot: a new listener replaces the previous one, and broadcasts are dropped while it
     * is null.
     */
    private var networkChangeListener: NetworkChangeListener? = null

    fun setNetworkChangeListener(listener: NetworkChangeListener) {
        networkChangeListener = listener
    }

    // Call from the listener owner's onDestroy; clears the slot only if it still holds this listener
    fun removeNetworkChangeListener(listener: NetworkChangeListener) {
        if (networkChangeListener === listener) {
            networkChangeListener = null
        }
    }

    /**
     * A null system service makes the cast throw NullPointerException, which is caught and
     * reported as offline.
     */
    fun isOnline(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            netInfo != null && netInfo.isConnected
        } catch (e: NullPointerException) {
            e.printStackTrace()
            false
        }
    }

    private val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val isOnline = isOnline(context)
                // Trigger callback on the network state change
                networkChangeListener?.onNetworkChanged(isOnline)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pair each call with unregisterNetworkReceiver on the same context; unregistering a receiver
     * that is not registered throws IllegalArgumentException.
     */
    fun registerNetworkReceiver(context: Context) {
        context.registerReceiver(
            networkReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    fun unregisterNetworkReceiver(context: Context) {
        context.unregisterReceiver(networkReceiver)
    }

    /**
     * Unlike isOnline, nothing is caught here: a null context reaches the non-null cast and throws
     * instead of returning false.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        val connectivityManager = context?.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    val tokenBearer: String
        get() = tokenBearer()

    val tokenTelegram: String
        get() = NetworkUtils.tokenTelegram()

    val roomIdTelegram: String
        get() = NetworkUtils.roomIdTelegram()

    val topicIdTelegramIssue: String
        get() = NetworkUtils.topicIdTelegramIssue()

    fun formatDataUsage(dataUsage: Long): String {
        // Menentukan satuan yang sesuai
        val unit = when {
            // Example: 1536 is at least 1024, so the unit is KB and 1536/1024 prints "1.50 KB";
            // 500 prints "500 B". String.format uses the default locale, so the decimal separator
            // may be a comma.
            dataUsage >= 1024 * 1024 * 1024 -> "GB"
            dataUsage >= 1024 * 1024 -> "MB"
            dataUsage >= 1024 -> "KB"
            else -> "B"
        }

        // Membuat string hasil format; byte ditampilkan tanpa desimal
        val formattedValue = when (unit) {
            "GB" -> String.format("%.2f", dataUsage.toFloat() / (1024 * 1024 * 1024))
            "MB" -> String.format("%.2f", dataUsage.toFloat() / (1024 * 1024))
            "KB" -> String.format("%.2f", dataUsage.toFloat() / 1024)
            else -> dataUsage.toString()
        }

        return "$formattedValue $unit"
    }



}
