/*
 * Builds a multi-line text summary of the device and OS from Build constants and the display
 * metrics of the given Context. androidInformation calls getSystemInfo and
 * DeviceInfoUtils.getAndroidVersionName, each inside runCatching, so a failure in either is logged
 * and replaced by placeholder values instead of propagating. The two results are then formatted
 * into one aligned block of labelled lines.
 */
package com.tornerex.player.online.utils

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import com.tornerex.player.online.domain.model.SystemInfo

object SystemInfoProvider {

    fun androidInformation(context: Context): String {
        // Any exception from getSystemInfo is logged, and a SystemInfo is used instead with every
        // string set to "Unknown", an empty ABI list and zero screen values, so the summary still
        // renders.
        val systemInfo = runCatching { getSystemInfo(context) }
            .getOrElse {
                LogUtils.d("AndroidInfo", "Gagal mengambil SystemInfo : $it")
                SystemInfo(
                    manufacturer = "Unknown",
                    model = "Unknown",
                    device = "Unknown",
                    hardware = "Unknown",
                    board = "Unknown",
                    androidRelease = "Unknown",
                    securityPatch = "Unknown",
                    incremental = "Unknown",
                    abis = emptyList(),
                    screenWidthPx = 0,
                    screenHeightPx = 0,
                    densityDpi = 0
                )
            }

        // If the version-name lookup throws, this falls back to the raw SDK integer, e.g. "SDK
        // 33".
        val androidVersionName = runCatching {
            DeviceInfoUtils.getAndroidVersionName()
        }.getOrElse {
            LogUtils.d("AndroidInfo", "Gagal mengambil AndroidVersion ;  $it")
            "SDK ${Build.VERSION.SDK_INT}"
        }

        // trimIndent removes the shared leading indentation. An empty ABI list prints "Unknown"
        // rather than a blank, while the zero fallbacks print as "0×0 px @ 0 dpi".
        return """
            API Level  : $androidVersionName
            Release    : ${systemInfo.androidRelease} (patch ${systemInfo.securityPatch})
            Hardware   : ${systemInfo.hardware}
            Board      : ${systemInfo.board}
            ABI        : ${systemInfo.abis.takeIf { it.isNotEmpty() }?.joinToString() ?: "Unknown"}
            Screen     : ${systemInfo.screenWidthPx}×${systemInfo.screenHeightPx} px @ ${systemInfo.densityDpi} dpi
        """.trimIndent()
    }

    /**
     * Screen width and height come from the resources of the passed Context, so they reflect that
     * Context's current display metrics.
     */
    fun getSystemInfo(context: Context): SystemInfo {
        val metrics: DisplayMetrics = context.resources.displayMetrics

        return SystemInfo(
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            device = Build.DEVICE,
            hardware = Build.HARDWARE,
            board = Build.BOARD,

            androidRelease = Build.VERSION.RELEASE,
            securityPatch = Build.VERSION.SECURITY_PATCH,
            incremental = Build.VERSION.INCREMENTAL,

            abis = Build.SUPPORTED_ABIS.toList(),

            screenWidthPx = metrics.widthPixels,
            screenHeightPx = metrics.heightPixels,
            densityDpi = metrics.densityDpi
        )
    }
}
