/*
 * Reads network and SIM details for the device. calculateTotalDataUsage asks NetworkUsageManager,
 * keyed by the subscriber id, for today's WiFi and mobile traffic and sums the downloads and
 * uploads. getSimInfo reads TelephonyManager's SIM fields directly and packs them into a SimInfo.
 */
package com.tornerex.player.online.utils

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.tornerex.player.online.domain.model.SimInfo
import dev.jahidhasanco.networkusage.NetworkType
import dev.jahidhasanco.networkusage.NetworkUsageManager
import dev.jahidhasanco.networkusage.Util

object DataUseAgeUtils {

    @JvmStatic
    fun calculateTotalDataUsage(context: Context): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val networkUsageManager = NetworkUsageManager(
            context = context,
            subscriberId = Util.getSubscriberId(context)
        )

        // Today Usage
        val wifiUsageToday = networkUsageManager.getUsageNow(NetworkType.WIFI)
        val mobileUsageToday = networkUsageManager.getUsageNow(NetworkType.MOBILE)

        val startOfDayMillis = DateUtils.getStartOfDayMillis()

        val wifiDownload = wifiUsageToday.downloads
        val wifiUpload = wifiUsageToday.uploads
        val mobileDownload = mobileUsageToday.downloads
        val mobileUpload = mobileUsageToday.uploads

        // Example: 300 down and 50 up on WiFi plus 100 down and 20 up on mobile returns 470, in
        // the units the library reports.
        return wifiDownload + wifiUpload + mobileDownload + mobileUpload
    }

    /**
     * The lint warnings are suppressed, not satisfied: no permission check happens here, so the
     * caller must already hold the phone permissions these reads need.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSimInfo(context: Context): SimInfo {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // Specific SIM Details
        val subscriberId = telephonyManager.subscriberId
        val lineNumber = telephonyManager.line1Number
        val networkOperator = telephonyManager.simOperator
        // Both carrierName and displayName come from simOperatorName, and each falls back to an
        // empty string only when simOperator is null.
        val operatorName =
            if (networkOperator != null) telephonyManager.simOperatorName else ""
        val networkCountryName =
            if (telephonyManager.simOperator != null) telephonyManager.simOperatorName else ""
        val networkCountryCode =
            if (telephonyManager.simCountryIso != null) telephonyManager.simCountryIso else ""
        val simSerialNumber =
            if (telephonyManager.simSerialNumber != null) telephonyManager.simSerialNumber else ""

        // slotIndex is always 0, and only the line number and subscriber id skip the empty-string
        // fallback.
        return SimInfo(
            carrierName = operatorName,
            displayName = networkCountryName,
            slotIndex = 0,
            number = lineNumber,
            countryIso = networkCountryCode,
            imsi = subscriberId,
            simId = simSerialNumber
        )
    }
}
