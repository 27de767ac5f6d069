/*
 * Groups device-level helpers for TV builds: shell commands for shutdown and reboot, timestamped
 * file names, and the choice of device-id source by TV type. getDeviceIdFromTvType resolves the
 * type string through the private fromKey lookup. It reads the TDeviceManager serial only for TCL
 * and otherwise uses DeviceInfoUtils.getDeviceIdX.
 */
package com.tornerex.player.online.utils

import android.content.Context
import com.tornerex.player.online.utils.device.TVType
import com.tornerex.player.online.utils.ext.equalsIgnoreCase
import com.fensarel.extmanager.device.TDeviceManager
import java.io.DataOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TvAndroidUtils {
    @Throws(IOException::class, InterruptedException::class)
    fun shutDownTV(context: Context) {
        Runtime.getRuntime().exec("").waitFor()
    }

    /**
     * Writes a reboot command to the standard input of a su shell, so this only has effect where
     * su exists and grants root. IO and interrupt exceptions are printed and swallowed, so the
     * caller gets no result either way.
     */
    fun rebootDevice() {
        try {
            val process = Runtime.getRuntime().exec("/system/bin/su")
            val outputStream = DataOutputStream(process.outputStream)
            outputStream.writeBytes("reboot now\n")
            outputStream.flush()
            outputStream.close()
            process.waitFor()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * A storageId of 0 maps to the fixed prefix, and any other id is used as digits. For example,
     * id 3 gives "3-" followed by a 14-digit local yyyyMMddHHmmss timestamp.
     */
    fun generateFilename(storageId: Int): String {
        val prefix = if (storageId == 0) "Tornerex" else storageId.toString()
        val dateStr: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        return "$prefix-$dateStr"
    }

    /**
     * An unmatched key makes fromKey return null, which takes the else branch. Any exception,
     * including one thrown while reading the serial, also falls back to getDeviceIdX.
     */
    fun getDeviceIdFromTvType(context: Context, type: String, tclManager: TDeviceManager): String {
        return try {
            val tvTypeEnum = fromKey(type)
            when (tvTypeEnum) {
                TVType.TCL -> tclManager.sn.toString()
                else -> DeviceInfoUtils.getDeviceIdX(context)
            }
        } catch (e: Exception) {
            DeviceInfoUtils.getDeviceIdX(context)
        }
    }

    // Case-insensitive lookup of a TV type by its key; null when nothing matches
    private fun fromKey(key: String): TVType? {
        for (tvType in TVType.values()) {
            if (tvType.key.equalsIgnoreCase(key)) {
                return tvType
            }
        }
        return null
    }
}
