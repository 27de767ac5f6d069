/*
 * Collects device, network, storage and installed-package details for the app, mostly by reading
 * Android Build constants, system services, StatFs and java.net.NetworkInterface. Most functions
 * are independent, stateless readers. The one piece of shared state is the SharedPreferences entry
 * kept by getUniqueId. The two device summaries and the storage and folder-size readers send their
 * byte counts through formatBytes or formatBytesDouble. Failures are mostly absorbed into fallback
 * strings such as "", "Permission Denied" or a fixed MAC string, so callers usually get a String
 * and not an exception.
 */
package com.tornerex.player.online.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.util.Log
import android.content.pm.PackageManager
import androidx.annotation.RequiresApi
import com.tornerex.player.online.utils.ext.createPaddedString
import com.tornerex.player.online.utils.network.ConnectionCheckCallback
import com.tornerex.player.online.utils.network.MacAddressUtil
import org.json.JSONObject
import java.io.File
import java.net.NetworkInterface
import java.net.SocketException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Base64
import java.util.Collections
import java.util.UUID

object DeviceInfoUtils {
    /**
     * Serves as both the SharedPreferences file name and the key inside it, so getUniqueId reads
     * and writes the same entry.
     */
    const val PREF_UNIQUE_ID = "PREF_UNIQUE_ID"

    /**
     * Builds a human-readable multi-line summary. Unlike getDeviceInfo, it uses the raw ANDROID_ID
     * and the deprecated Build.SERIAL, with no permission handling. Calling it can create and
     * persist the unique ID as a side effect.
     */
    fun getDeviceInformation(context: Context): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val deviceName = getDeviceName()
        val osVersion = Build.VERSION.RELEASE
        val sdkVersion = Build.VERSION.SDK_INT
        val deviceId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        @Suppress("DEPRECATION")
        val serialNumber = Build.SERIAL
        // On the first call in a fresh install, this generates and stores a new UUID.
        val uniqueId = getUniqueId(context)
        return "Manufacturer: $manufacturer\n" +
                "Model: $model\n" +
                "Device Name: $deviceName\n" +
                "OS Version: $osVersion\n" +
                "SDK Version: $sdkVersion\n" +
                "Serial Number: $serialNumber\n" +
                "Device Id: $deviceId\n" +
                "Unique ID: $uniqueId"
    }

    /**
     * Returns the same fields as getDeviceInformation as JSON. Here deviceId comes from build
     * constants and not ANDROID_ID, and the serial is read with a permission-aware fallback.
     */
    fun getDeviceInfo(context: Context): JSONObject {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val deviceName = getDeviceName()
        val osVersion = Build.VERSION.RELEASE
        val sdkVersion = Build.VERSION.SDK_INT
        val deviceId = getStableDeviceId(context)

        // Serial requires permission on Android 8.0+, use safe check
        val serialNumber = if (sdkVersion >= Build.VERSION_CODES.O) {
            try {
                // Build.getSerial throws SecurityException when READ_PHONE_STATE is not granted,
                // which becomes the "Permission Denied" value.
                Build.getSerial()
            } catch (e: SecurityException) {
                "Permission Denied"
            }
        } else {
            "Not Available"
        }

        // Unique ID stored in SharedPreferences
        val uniqueId = getUniqueId(context)

        // Return JSON object
        return JSONObject().apply {
            put("manufacturer", manufacturer)
            put("model", model)
            put("deviceName", deviceName)
            put("osVersion", osVersion)
            put("sdkVersion", sdkVersion)
            put("serialNumber", serialNumber)
            put("deviceId", deviceId)
            put("uniqueId", uniqueId)
        }
    }


    /**
     * Stable device ID (cannot be reset easily)
     */
    fun getStableDeviceId(context: Context): String {
        // Built only from build constants, so every unit running the same build returns the same
        // value, for example "board-brand-device-hardware-product". The context argument is not
        // read.
        return Build.BOARD + "-" +
                Build.BRAND + "-" +
                Build.DEVICE + "-" +
                Build.HARDWARE + "-" +
                Build.PRODUCT
    }

    /**
     * Hashes ANDROID_ID with SHA-1 and Base64-encodes it. A 20-byte digest gives a 28-character
     * string ending in "=". java.util.Base64 is why API 26 is required.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        return try {
            val digest = MessageDigest.getInstance("SHA-1")
            // Only NoSuchAlgorithmException is caught below, so a null ANDROID_ID makes the !!
            // throw to the caller.
            val hash = digest.digest(androidId!!.toByteArray())
            // A SHA-1 digest is exactly 20 bytes, so copyOf(20) keeps the whole hash unchanged.
            Base64.getEncoder().encodeToString(hash.copyOf(20))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Truncates ANDROID_ID to its first 15 characters. A null ID becomes "", and IDs shorter than
     * 15 characters are kept whole.
     */
    fun getDeviceIdX(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        return androidId.take(15)
    }

    fun generateFinalDeviceId(context: Context, macAddress: String): String {
        val deviceIdX = getDeviceIdX(context)
        // The ID is placed on both sides of the colon-free MAC. For example, ID "abc" and MAC
        // "AA:BB" give "abcAABBabc", which is then passed to createPaddedString.
        val combined = "$deviceIdX${macAddress.replace(":", "")}$deviceIdX"
        return createPaddedString(combined)
    }

    /**
     * Concatenates the MAC first and the truncated ANDROID_ID second, the reverse of the
     * bracketing used by generateFinalDeviceId.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getDeviceIdCombine(context: Context): String {
        val deviceId = getDeviceIdX(context)
        var macAddressNew = ""
        // macAddressNew holds a MAC only if onConnectionCheckSuccess runs before getMacAddress
        // returns. Otherwise the result is the 15-character ID alone.
        MacAddressUtil.getMacAddress(context, object : ConnectionCheckCallback {
            override fun onConnectionCheckSuccess(macAddress: String) {
                macAddressNew = macAddress
            }

            override fun onConnectionCheckFailed(errorMessage: String) {
            }
        })

        return macAddressNew + deviceId
    }


    /**
     * Get or generate a unique ID stored in SharedPreferences
     */
    fun getUniqueId(context: Context): String {
        // Reads the stored UUID and creates it once when absent. apply() writes asynchronously,
        // but the in-memory preferences already hold the value, so later calls in the process get
        // the same ID.
        val prefs = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE)
        var uniqueId = prefs.getString(PREF_UNIQUE_ID, null)
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString()
            prefs.edit().putString(PREF_UNIQUE_ID, uniqueId).apply()
        }
        return uniqueId
    }


    // Method to gather all network info
    fun getNetworkInformation(context: Context): String {
        // Get the Wi-Fi SSID (Wi-Fi network name)
        val ssid = getConnectedWifiSSID(context)

        // Get the IP address
        val ipAddress = getConnectedWifiIpAddress(true)

        // Get MAC address
        val macAddress = getConnectedWifiMacAddress(context)

        // Check Wi-Fi connection status
        val isWifiConnected = isWifiConnected(context)

        // Build the information string
        return "Wifi SSID : $ssid" +
                "\nWifi Mac Address : $macAddress" +"\n Wifi Connected : $isWifiConnected" +                 "\nIp Address : $ipAddress"
    }

    // Function to get the connected Wi-Fi SSID (network name)
    fun getConnectedWifiSSID(context: Context): String {
        // The application context is used so the WifiManager lookup does not keep an Activity
        // context alive.
        val wifiManager = context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager

        val wifiInfo = wifiManager.connectionInfo
        // Returned exactly as WifiInfo reports it, which is normally wrapped in double quotes, for
        // example "\"HomeNet\"".
        return wifiInfo.ssid
    }

    // Function to get the IP address
    fun getConnectedWifiIpAddress(useIPv4: Boolean): String {
        try {
            // Returns the first non-loopback address in interface enumeration order that matches
            // the requested family. IPv4 is recognised by the absence of ':' in the text form.
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs = Collections.list(intf.getInetAddresses())
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress
                        val isIPv4 = sAddr.indexOf(':') < 0

                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%') // drop IPv6 zone suffix
                                // For example, "fe80::1%wlan0" becomes "FE80::1".
                                return if (delim < 0) sAddr.uppercase() else sAddr.substring(
                                    0,
                                    delim
                                ).uppercase()
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
        }
        // This is reached when no address matches or when interface enumeration throws, because
        // the catch above swallows the exception.
        return "" // Return empty string if unable to retrieve the IP address
    }

    // Function to get the MAC address of the Wi-Fi connection
    fun getConnectedWifiMacAddress(context: Context): String {
        // Accumulates the MAC of the interface named "wlan0" only. If no such interface exists,
        // the result stays "".
        var macAddress = ""
        try {
            val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue

                for (b in nif.hardwareAddress ?: ByteArray(0)) {
                    // Masking with 0xFF stops sign extension, so byte -1 gives "ff" and not
                    // "ffffffff". Single digits are then zero-padded, for example 10 becomes "0a".
                    var hex = Integer.toHexString(b.toInt() and 0xFF)
                    if (hex.length == 1) {
                        hex = "0$hex"
                    }
                    // Each byte adds two hex digits and a colon. A six-byte address therefore ends
                    // as "AA:BB:CC:DD:EE:FF:", with a trailing colon.
                    macAddress = (macAddress + hex + ":").uppercase()
                }
                break
            }

            // Trailing colon removed for logging only
            val mac = macAddress.dropLast(1)
            Log.d("CheckValue", "getConnectedWifiMacAddress: $mac")
            // The returned value still carries the trailing colon; only the logged value drops it.
            return macAddress
        } catch (e: SocketException) {
            Log.d("CheckValue", "printStackTrace: ${e.message}")
            e.printStackTrace()
            return macAddress
        }
    }

    // Function to check if Wi-Fi is connected
    fun isWifiConnected(context: Context): Boolean {
        // Uses the legacy activeNetworkInfo API. The result is false when there is no active
        // network or the active one is not Wi-Fi.
        val connManager = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkInfo = connManager.activeNetworkInfo
        return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }


    /**
     * Formats as "<manufacturer> <model>", for example "Acme X1".
     */
    fun getDeviceName(): String {
        return "${Build.MANUFACTURER} ${Build.MODEL}"
    }

    fun getAndroidVersion(): String {
        return "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
    }

    fun getAppVersion(): String {
        return "2.0.0"
    }

    fun getAndroidVersionName(): String {
        // API levels N through P are matched by named constants and 29 to 36 by literal numbers.
        // Any other level, including anything below N, falls to the unknown text.
        return when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.N -> "Android 7.0 (Nougat)"
            Build.VERSION_CODES.N_MR1 -> "Android 7.1 (Nougat MR1)"
            Build.VERSION_CODES.O -> "Android 8.0 (Oreo)"
            Build.VERSION_CODES.O_MR1 -> "Android 8.1 (Oreo MR1)"
            Build.VERSION_CODES.P -> "Android 9 (Pie)"
            29 -> "Android 10 (Quince Tart)"
            30 -> "Android 11 (Red Velvet Cake)"
            31 -> "Android 12 (Snow Cone)"
            32 -> "Android 12L (Snow Cone v2)"
            33 -> "Android 13 (Tiramisu)"
            34 -> "Android 14 (Upside Down Cake)"
            35 -> "Android 15 (Vanilla Ice Cream)"
            36 -> "Android 16 (Baklava)"
            else -> "Unknown Version Android"
        }
    }

    /**
     * Gets the local IPv4 address.
     */
    fun getIpAddressLocal(): String {
        // Always asks for IPv4, so the result is the first non-loopback IPv4 address or "".
        return getConnectedWifiIpAddress(true)
    }

    /**
     * Gets the serial number. Requires READ_PHONE_STATE permission on Android 8.0+.
     */
    fun getDeviceSerialNumber(): String {
        // The version check picks getSerial on API 26+ and Build.SERIAL below. A permission
        // SecurityException yields "".
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Build.getSerial() // Requires READ_PHONE_STATE on API 26+
            } else {
                @Suppress("DEPRECATION")
                Build.SERIAL
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
            return "" // Return empty string on permission denial
        }
    }

    /**
     * Gets the build/firmware version.
     */
    fun getAndroidTVFirmwareVersion(): String {
        // The incremental build string, which the vendor sets per firmware build.
        return Build.VERSION.INCREMENTAL
    }

    /**
     * Gets the device model.
     */
    fun getAndroidTVModel(): String {
        return Build.MODEL
    }


    /**
     * Method to get internal storage information
     */
    fun getInternalStorageInfo(): String {
        // Environment.getDataDirectory is the internal /data partition; the three getters below
        // all measure that same partition.
        val internalDir = Environment.getDataDirectory()
        return getStorageInfo(internalDir)
    }

    fun getTotalSpace(): String {
        val internalDir = Environment.getDataDirectory()
        return getTotalSpaceInfo(internalDir)
    }
    fun getAvailableSpace(): String {
        val internalDir = Environment.getDataDirectory()
        return getAvailableSpaceInfo(internalDir)
    }
    fun getUsedSpace(): String {
        val internalDir = Environment.getDataDirectory()
        return getUsedSpaceInfo(internalDir)
    }

    /**
     * Method to get external storage information
     */
    fun getExternalStorageInfo(): String {
        // Checking MEDIA_MOUNTED first keeps StatFs away from an unmounted path.
        return if (isExternalStorageAvailable()) {
            val externalDir = Environment.getExternalStorageDirectory()
            getStorageInfo(externalDir)
        } else {
            "External storage not available."
        }
    }

    /**
     * Check if external storage is available
     */
    fun isExternalStorageAvailable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * Helper function to get total space from a given file path
     */
    fun getTotalSpaceInfo(directory: File): String {
        // Total bytes are block count × block size. For example, 1,000,000 blocks of 4096 bytes
        // give 4,096,000,000 bytes, shown as "3.81 GB".
        val stat = StatFs(directory.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val totalSpace = totalBlocks * blockSize
        return formatBytes(totalSpace)
    }

    /**
     * Helper function to get available space from a given file path
     */
    fun getAvailableSpaceInfo(directory: File): String {
        val stat = StatFs(directory.path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        val availableSpace = availableBlocks * blockSize
        return formatBytes(availableSpace)
    }

    /**
     * Helper function to get used space from a given file path
     */
    fun getUsedSpaceInfo(directory: File): String {
        val stat = StatFs(directory.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val availableBlocks = stat.availableBlocksLong
        // availableBlocks counts only blocks usable by apps, so blocks reserved by the filesystem
        // are counted here as used.
        val usedSpace = (totalBlocks - availableBlocks) * blockSize
        return formatBytes(usedSpace)
    }

    /**
     * Helper function to get total and available space from a given file path
     */
    fun getStorageInfo(directory: File): String {
        val stat = StatFs(directory.path)

        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val availableBlocks = stat.availableBlocksLong

        val totalSpace = totalBlocks * blockSize
        val availableSpace = availableBlocks * blockSize

        // Each space is computed with the same block arithmetic as the single-value helpers. The
        // two values are separated by a blank line.
        return "Total Space: ${formatBytes(totalSpace)}\n\nAvailable Space: ${formatBytes(availableSpace)}"
    }

    /**
     * Helper function to format the byte size to a human-readable format (KB, MB, GB)
     */
    fun formatBytes(bytes: Long): String {
        // Checks units from largest to smallest, so the first unit reaching 1 wins. For example,
        // 1536 gives "1.50 KB" and 500 gives "500 Bytes". String.format uses the default locale,
        // so the decimal separator can be a comma.
        val kb = bytes / 1024.0
        val mb = kb / 1024.0
        val gb = mb / 1024.0

        return when {
            gb >= 1 -> String.format("%.2f GB", gb)
            mb >= 1 -> String.format("%.2f MB", mb)
            kb >= 1 -> String.format("%.2f KB", kb)
            else -> String.format("%d Bytes", bytes)
        }
    }


    /**
     * Resolves folderName under a fixed shared-storage root. It calls the File overload, whose
     * Double result is formatted by formatBytesDouble.
     */
    fun getFolderSize(folderName: String): String {
        // Define the full path to the folder
        val rootDirectory = File("/storage/emulated/0/$folderName")

        // Check if the folder exists
        if (!rootDirectory.exists() || !rootDirectory.isDirectory) {
            return "$folderName folder not found or is not a directory."
        }

        // Get the size of the folder
        val size = getFolderSize(rootDirectory)

        // Return formatted size
        return formatBytesDouble(size)
    }

    fun getTornerexFolderSize(context: Context): String {

        // Measures a "Tornerex" subfolder of the app-specific external files directory.
        val rootDirectory = File(context.getExternalFilesDir(null), "Tornerex/")

        if (!rootDirectory.exists() || !rootDirectory.isDirectory) {
            // A missing folder gives "0 B". An existing empty folder goes through
            // formatBytesDouble and gives "0.0 B".
            return "0 B"
        }

        // Walks the whole tree and sums only regular-file lengths, so directory entries add
        // nothing.
        val totalBytes = rootDirectory.walkTopDown()
            .filter { it.isFile }
            .map { it.length() }
            .sum()

        return formatBytesDouble(totalBytes.toDouble())
    }
    /**
     * Helper function to get the size of a directory and its contents recursively
     */
    fun getFolderSize(directory: File): Double {
        // Recursively adds file lengths. listFiles returns null for unreadable paths or
        // non-directories, and those contribute 0.
        var size: Double = 0.0
        val files = directory.listFiles()
        if (files != null) {
            for (file in files) {
                size += if (file.isDirectory) {
                    getFolderSize(file) // Recursive call for subdirectories
                } else {
                    file.length().toDouble() // Add size of the file
                }
            }
        }
        return size
    }

    /**
     * Function to format byte size to KB, MB, etc.
     */
    public fun formatBytesDouble(bytes: Double): String {
        return when {
            // Below 1024, the Double is printed as is, for example 512.0 gives "512.0 B". Larger
            // values are scaled, for example 1,048,576 gives "1.00 MB".
            bytes < 1024.0 -> "$bytes B"
            bytes < 1024.0 * 1024 -> String.format("%.2f KB", bytes / 1024.0)
            bytes < 1024.0 * 1024 * 1024 -> String.format("%.2f MB", bytes / (1024.0 * 1024))
            bytes < 1024.0 * 1024 * 1024 * 1024 -> String.format("%.2f GB", bytes / (1024.0 * 1024 * 1024))
            else -> String.format("%.2f TB", bytes / (1024.0 * 1024 * 1024 * 1024))
        }
    }

    /**
     * Returns the first interface with a non-null hardware address in enumeration order, which is
     * not necessarily Wi-Fi. An interface with an empty address yields "".
     */
    fun getWIFIMAC(): String {
        try {
            val networkInterfaces = java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())
            for (networkInterface in networkInterfaces) {
                val hardwareAddress = networkInterface.hardwareAddress
                if (hardwareAddress != null) {
                    val sb = StringBuilder()
                    for (byte in hardwareAddress) {
                        // Java's %X formats a negative Byte as unsigned, so -1 prints as "FF" with
                        // no masking needed.
                        sb.append(String.format("%02X:", byte))
                    }
                    if (sb.isNotEmpty()) {
                        sb.deleteCharAt(sb.length - 1) // remove last colon
                    }
                    return sb.toString()
                }
            }
        } catch (e: Exception) {
        }
        // A fixed fallback is returned when no interface has a hardware address or enumeration
        // throws.
        return "00:00:00:00:00:00"
    }

    /**
     * Extension shortcut that checks one fixed package name through isPackageAppValid.
     */
    fun Context.isEsFilesAppInstalled(): Boolean {
        return isPackageAppValid(this, "com.estrongs.android.pop")
    }


    /**
     * Returns true unless getApplicationInfo throws NameNotFoundException. API 33+ needs the
     * ApplicationInfoFlags overload, while older levels take the int flag.
     */
    fun isPackageAppValid(context: Context, packageName: String) = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager?.getApplicationInfo(
                packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            context.packageManager?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        }
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Looks up the package the same way as isPackageAppValid. The lookup result is discarded, and
     * a missing package throws NameNotFoundException to the caller.
     */
    fun getApplicationInfo(context: Context, packageName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager?.getApplicationInfo(
                packageName, PackageManager.ApplicationInfoFlags.of(0)
            )
        } else {
            context.packageManager?.getApplicationInfo(packageName, 0)
        }
    }


    /**
     * Deletes the internal cache, files and external cache trees. deleteRecursively results are
     * ignored, so true means no exception was thrown, not that every file was removed.
     */
    fun clearAppData(context: Context): Boolean {
        return try {
            // Clear internal cache
            context.cacheDir?.deleteRecursively()

            // Clear files directory
            context.filesDir?.deleteRecursively()

            // Clear external cache
            context.externalCacheDir?.deleteRecursively()

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }



}
