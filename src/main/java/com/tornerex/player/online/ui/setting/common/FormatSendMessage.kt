/*
 * Builds plain-text reports for register, logout and issue events from a TornerexDroidData snapshot,
 * plus the app version and local IP that DeviceInfoUtils reads at call time. Register and logout
 * share one fixed layout of labelled lines. The issue report is assembled line by line and adds
 * identity details only for registered devices. Every builder returns a finished string and keeps
 * no state, so the methods can be called in any order.
 */
package com.tornerex.player.online.ui.setting.common

import android.os.Build
import com.tornerex.player.online.utils.DeviceInfoUtils
import com.tornerex.player.online.utils.LogUtils

object FormatSendMessage {
    fun buildRegisterMessage(
        title: String,
        description: String = "Success",
        tornerexDroidData: TornerexDroidData,
    ): String {

        val androidInfo = runCatching { DeviceInfoUtils.getAndroidVersionName() }
            .getOrElse {

                LogUtils.d(
                    "AndroidInfo",
                    "Gagal mengambil AndroidVersion ;  $it"
                )
                "SDK ${Build.VERSION.SDK_INT}"
            }

        // trimIndent drops the blank first and last lines of the raw string and the eight spaces
        // every line shares, so each label starts at column zero.
        return """
        $title Register To Tornerex Server :
        ==================================
        Description  : ${description}
        Display Id : ${tornerexDroidData.displayId}
        Server  : ${tornerexDroidData.server}
        Email   : ${tornerexDroidData.email}
        License : ${tornerexDroidData.license}
        Display Name : ${tornerexDroidData.displayName}
        MacAdress : ${tornerexDroidData.macAddress}
        Device  : TornerexDroid
        Version Android : ${androidInfo}
        IP Address: ${DeviceInfoUtils.getIpAddressLocal()}
        Time    : ${tornerexDroidData.time}
    """.trimIndent()
    }

    fun buildLogoutMessage(
        title: String,
        description: String = "Success",
        tornerexDroidData: TornerexDroidData,
    ): String {
        // Same layout as the register message; only the heading differs. description defaults to
        // Success when the caller omits it.
        return """
        $title Logout User :
        =================================
        Description  : ${description}
        Display Id : ${tornerexDroidData.displayId}
        Server  : ${tornerexDroidData.server}
        Email   : ${tornerexDroidData.email}
        License : ${tornerexDroidData.license}
        Display Name : ${tornerexDroidData.displayName}
        MacAdress : ${tornerexDroidData.macAddress}
        Device  : TornerexDroid
        Version Android : ${DeviceInfoUtils.getAndroidVersionName()}
        IP Address: ${DeviceInfoUtils.getIpAddressLocal()}
        Time    : ${tornerexDroidData.time}
    """.trimIndent()
    }

    // Fungsi khusus untuk Laporan Issue
    fun buildIssueReportMessage(
        issueTitle: String,
        errorMessage: String,
        tornerexDroidData: TornerexDroidData,
    ): String {
        // Ambil Android Version dengan aman
        val androidInfo = runCatching { DeviceInfoUtils.getAndroidVersionName() }.getOrElse { "SDK ${Build.VERSION.SDK_INT}" }

        // Tentukan status registrasi
        val registerStatus = if (tornerexDroidData.isRegister) "Registered" else "Not Registered"

        // Data identitas, hanya untuk perangkat terdaftar
        val identityInfo = if (tornerexDroidData.isRegister) """
        Device & Account Details:
        - Display Id   : ${tornerexDroidData.displayId}
        - Display Name : ${tornerexDroidData.displayName}
        - Server       : ${tornerexDroidData.server}
        - Email        : ${tornerexDroidData.email}
        - License      : ${tornerexDroidData.license}
        """.trimIndent()
        else ""

        // Each appendLine ends its text with a newline, and the final trim removes the trailing
        // one after the closing sentence.
        return buildString {
            appendLine("\u26a0\ufe0f NEW ISSUE DETECTED \u26a0\ufe0f")
            appendLine("==================================")
            appendLine("Issue: $issueTitle")
            appendLine("Register Status: $registerStatus")
            // An unregistered device gets an empty identityInfo, so both the blank separator and
            // the block are skipped. Register Status is then followed directly by the hardware
            // section's blank line.
            if (identityInfo.isNotEmpty()) {
                appendLine()
                appendLine(identityInfo)
            }
            appendLine()
            appendLine("Hardware & Software:")
            // The fixed device name is followed by the model reported by Build.MODEL.
            appendLine("- Device       : TornerexDroid (${android.os.Build.MODEL})")
            appendLine("- Android Ver  : ${androidInfo}")
            appendLine("- App Version  : ${DeviceInfoUtils.getAppVersion()}")
            appendLine("- IP Address   : ${DeviceInfoUtils.getIpAddressLocal()}")
            appendLine("- MacAddress   : ${tornerexDroidData.macAddress}")
            appendLine()
            // The error code comes from the data object, while the message text comes from the
            // errorMessage argument and is written on its own lines below.
            appendLine("- Error Code   : ${tornerexDroidData.errorCode}")
            appendLine("Error Message:")
            appendLine(errorMessage)
            appendLine()
            appendLine("System Info:")
            appendLine("- Time         : ${tornerexDroidData.time}")
            appendLine("==================================")
            appendLine("This message was sent automatically from player.")
        }.trim()
    }
}
