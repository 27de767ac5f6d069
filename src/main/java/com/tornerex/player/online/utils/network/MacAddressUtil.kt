/*
 * Finds a MAC address for the device and checks which connection is active before that address is
 * used. getMacAddress and getMacAddressWithoutPopup run the same fallback chain and stop at the
 * first value that isInvalidMacAddress accepts. The chain tries the device-policy Wi-Fi address
 * when the app is a device admin, then the wlan0 interface, WifiManager connection info, the eth0
 * interface, and finally the eth0 and wlan0 sysfs files. Both then branch on the active network's
 * transport: Wi-Fi alone returns the chain result, Ethernet prefers eth0, and no usable transport
 * ends in a closing dialog or an empty string. getMacAddressWithoutDialog passes the silent
 * variant's result to DeviceInfoUtils, and every closing dialog casts its context to Activity.
 */
package com.tornerex.player.online.utils.network

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.tornerex.player.online.utils.DeviceInfoUtils
import com.tornerex.player.online.utils.DialogUtils
import com.tornerex.player.online.utils.LogUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.net.NetworkInterface

/**
 * Holds no state, and every call queries the system services again, so results always reflect the
 * network at the moment of the call.
 */
object MacAddressUtil {

    // Shows a closing dialog when there is no internet or neither Wi-Fi nor LAN is active
    fun checkConnection(context: Context) {
        // Both transport flags are read before the availability check, but they are used only in
        // the else-if branch.
        val isWifiConnected = isNetworkTypeWifi(context)
        val isLANConnected = isNetworkTypeLAN(context)

        // Order matters here. A network without the internet capability gets the first message
        // even if it is Wi-Fi or Ethernet, so only an internet-capable network on another
        // transport, such as cellular, reaches the second dialog.
        if (!isNetworkAvailable(context)) {
            // Only the primary button is shown, and it calls finishAffinity. The context must be
            // an Activity, or the cast throws when the button is tapped.
            DialogUtils.showAlertConnection(
                context, "No internet connection. The app will be closed.",
                showSecondary = false, showPrimary = true,
                onClickBtnPrimary = { (context as Activity).finishAffinity() },
                onClickBtnSecondary = { })
            LogUtils.d("masuk IF !isNetworkAvailable(context)")
        } else if (!isWifiConnected && !isLANConnected) {
            DialogUtils.showAlertConnection(
                context, "Both WiFi and LAN are disabled. The app will be closed.",
                showSecondary = false, showPrimary = true,
                onClickBtnPrimary = { (context as Activity).finishAffinity() },
                onClickBtnSecondary = { })
            LogUtils.d("masuk ELSE !isNetworkAvailable(context)")
        }
    }

    /**
     * Each source gets a turn only while the previous result is still invalid, and null from any
     * source becomes "" so that the check rejects it. Example: with no device admin and wlan0
     * reporting 02:00:00:00:00:00, the chain moves on to WifiManager and then to eth0.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    // Retrieve the MAC address
    fun getMacAddress(context: Context, callback: ConnectionCheckCallback) {

        // A new DeviceAdmin is created on every call and supplies the admin check, the
        // DevicePolicyManager and the component name used below.
        val deviceAdmin = DeviceAdmin()
        val isDeviceAdminValid = isVersionAndDeviceAdminValid(context, deviceAdmin)

        // Try getting MAC address using the deviceAdmin method
        var macAddress = if (isDeviceAdminValid) {
            getWifiMacAddress(context, deviceAdmin) ?: ""
        } else {
            ""
        }
        // Check if the MAC address is invalid or empty
        if (isInvalidMacAddress(macAddress)) {
            // Try getMacAddressFromNetworkInterface("wlan0") next
            macAddress = getMacAddressFromNetworkInterface("wlan0") ?: ""

            // If still invalid, try other methods
            if (isInvalidMacAddress(macAddress)) {
                // 1. Try getWifiMacAddressFromConnectionInfo()
                macAddress = getWifiMacAddressFromConnectionInfo(context) ?: ""
                // If still invalid, try getMacAddressFromNetworkInterface("eth0")
                if (isInvalidMacAddress(macAddress)) {
                    macAddress = getMacAddressFromNetworkInterface("eth0") ?: ""
                    // If still invalid, try reading from the file /sys/class/net/eth0/address
                    if (isInvalidMacAddress(macAddress)) {

                        macAddress = getMacAddressFromFile("/sys/class/net/eth0/address") ?: ""

                        if (isInvalidMacAddress(macAddress)) {
                            macAddress =
                                getMacAddressFromFile("/sys/class/net/wlan0/address") ?: ""
                        }
                    }
                }
            }
        }


        // The transport is checked only after the MAC search finishes, so in the LAN branch the
        // chain's result is thrown away.
        val isWifiConnected =
            isNetworkTypeWifi(context)
        val isLANConnected = isNetworkTypeLAN(context)

        // If Wi-Fi is connected but LAN is not available
        if (isWifiConnected && !isLANConnected) {
            // The result is delivered synchronously here and can still be empty if every source
            // failed.
            callback.onConnectionCheckSuccess(macAddress)  // Return MAC address when successful
        } else if (isLANConnected) {
            // Here the callback fires later, only when the user answers the dialog, and it reads
            // eth0 alone instead of using the chain result. A network reporting Ethernet always
            // lands in this branch, even if it also reports Wi-Fi.
            showLANAlert(context) { shouldProceed ->
                if (shouldProceed) {
                    var macAddressLAN: String =
                        getMacAddressFromNetworkInterface("eth0") ?: ""
                    callback.onConnectionCheckSuccess(
                        macAddressLAN
                    )
                } else {
                    callback.onConnectionCheckFailed("Connection using LAN. The app will be closed.")
                }
            }
        } else {
            LogUtils.d("masuk ELSE  if (isWifiConnected && !isLANConnected) {")
            // Both things happen: the callback is told about the failure at once, while the app
            // closes only when the user taps the positive button.
            DialogUtils.showAlertConnection(
                context,
                "Both WiFi and LAN are disabled. The app will be closed.",
                showSecondary = false, showPrimary = true,
                onClickBtnPrimary = { (context as Activity).finishAffinity() },
                onClickBtnSecondary = {}
            )
            callback.onConnectionCheckFailed("Both WiFi and LAN are disabled. The app will be closed.")
        }
    }


    // Check if the network is connected to Wi-Fi
    fun isNetworkTypeWifi(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or an active network without capabilities, counts as not Wi-Fi.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    // Check if the network is connected to LAN
    fun isNetworkTypeLAN(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        // The safe calls give false when there is no active network or no capabilities, which
        // matches how isNetworkTypeWifi behaves.
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false
    }

    // Check internet connectivity
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // NET_CAPABILITY_INTERNET means the network is set up to reach the internet, not that the
        // connection was validated, so a network that cannot actually reach the internet can still
        // pass.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isVersionAndDeviceAdminValid(context: Context, deviceAdmin: DeviceAdmin): Boolean {
        // Only the device-admin state decides whether the device-policy lookup runs.
        return deviceAdmin.isDeviceAdmin(context)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun getWifiMacAddress(context: Context, deviceAdmin: DeviceAdmin): String? {
        // Asks DevicePolicyManager for the Wi-Fi MAC using the admin component from DeviceAdmin,
        // and the callers turn a null result into "".
        return deviceAdmin.getDpm(context).getWifiMacAddress(deviceAdmin.getComponentName(context))
    }

    fun isInvalidMacAddress(macAddress: String): Boolean {
        // Rejects the empty string and three fixed addresses by exact string comparison, so any
        // other value, whatever its format, counts as valid.
        return macAddress.isEmpty() || macAddress == "00:00:00:00:00:00" || macAddress == "02:00:00:00:00:00" || macAddress == "00:15:18:01:81:31"
    }

    fun getMacAddressFromNetworkInterface(interfaceName: String): String? {
        return try {
            // getByName gives null for an unknown name and hardwareAddress can be null, so a
            // missing interface yields "" while a thrown exception yields null. Callers treat both
            // results as invalid.
            val networkInterface = NetworkInterface.getByName(interfaceName)
            val macBytes = networkInterface?.hardwareAddress
            return macBytes?.joinToString(":") {
                byteToHexString(
                    it
                )
            } ?: ""
        } catch (e: Exception) {
            LogUtils.d("MacAddressUtil", "getMacAddressFromNetworkInterface: ${e.message}")
            null
        }
    }

    fun getWifiMacAddressFromConnectionInfo(context: Context): String? {
        return try {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Any exception, including a null connection info being dereferenced, is caught and
            // reported as null.
            val wifiInfo = wifiManager.connectionInfo
            wifiInfo.macAddress
        } catch (e: Exception) {
            LogUtils.d("MacAddressUtil", "getWifiMacAddressFromConnectionInfo: ${e.message}")

            null
        }
    }

    // Formats a byte as two uppercase hex digits
    fun byteToHexString(b: Byte): String {
        // The byte is formatted as unsigned, so -1 gives FF and 10 gives 0A, and each octet joined
        // by the caller is always two characters.
        return String.format("%02X", b)
    }

    fun getMacAddressFromFile(filePath: String): String? {
        return try {
            val file = File(filePath)
            // Only the first line is read, and an empty file gives null, which callers turn into
            // "".
            val macAddress = BufferedReader(FileReader(file)).use { it.readLine() }
            macAddress
        } catch (e: Exception) {
            LogUtils.d("MacAddressUtil", "getMacAddressFromFile: ${e.message}")
            null
        }
    }

    /**
     * Maps the dialog's two actions onto the boolean callback: itemClick passes true and
     * customConfirmationStyle passes false. The callback runs only when the user picks one of
     * them.
     */
    fun showLANAlert(context: Context, callback: (Boolean) -> Unit) {
        LogUtils.d("masuk ELSE  if (isWifiConnected && !isLANConnected) {")
        val itemClick = { callback(true) }
        val customConfirmationStyle = { callback(false) }

        DialogUtils.showFoundConnectionLANDialog(
            context,
            "You are currently using a LAN connection.\nWill you permanently use LAN for your connection?",
            true,
            true,
            customConfirmationStyle,
            itemClick
        )
    }


    /**
     * Runs the same fallback chain as getMacAddress but never shows a dialog and always returns
     * synchronously. An empty result means either no usable address or no Wi-Fi or Ethernet
     * transport.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    // Retrieve the MAC address
    fun getMacAddressWithoutPopup(context: Context): String {

        val deviceAdmin = DeviceAdmin()
        val isDeviceAdminValid = isVersionAndDeviceAdminValid(context, deviceAdmin)

        // Try getting MAC address using the deviceAdmin method
        var macAddress = if (isDeviceAdminValid) {
            getWifiMacAddress(context, deviceAdmin) ?: ""
        } else {
            ""
        }

        // Check if the MAC address is invalid or empty
        if (isInvalidMacAddress(macAddress)) {
            // Try getMacAddressFromNetworkInterface("wlan0") next
            macAddress = getMacAddressFromNetworkInterface("wlan0") ?: ""

            // If still invalid, try other methods
            if (isInvalidMacAddress(macAddress)) {
                // 1. Try getWifiMacAddressFromConnectionInfo()
                macAddress = getWifiMacAddressFromConnectionInfo(context) ?: ""
                // If still invalid, try getMacAddressFromNetworkInterface("eth0")
                if (isInvalidMacAddress(macAddress)) {
                    macAddress = getMacAddressFromNetworkInterface("eth0") ?: ""
                    // If still invalid, try reading from the file /sys/class/net/eth0/address
                    if (isInvalidMacAddress(macAddress)) {

                        macAddress = getMacAddressFromFile("/sys/class/net/eth0/address") ?: ""

                        if (isInvalidMacAddress(macAddress)) {
                            macAddress =
                                getMacAddressFromFile("/sys/class/net/wlan0/address") ?: ""
                        }
                    }
                }
            }
        }

        val isWifiConnected =
            isNetworkTypeWifi(context)
        val isLANConnected = isNetworkTypeLAN(context)

        // If Wi-Fi is connected but LAN is not available
        if (isWifiConnected && !isLANConnected) {
            return macAddress  // Return MAC address when successful
        } else if (isLANConnected) {
            // Unlike getMacAddress, this keeps a valid chain result on LAN even if it came from a
            // Wi-Fi source. eth0 is tried only when the chain failed.
            if (isInvalidMacAddress(macAddress)) {
                var macAddress: String = getMacAddressFromNetworkInterface("eth0") ?: ""
                if (isInvalidMacAddress(macAddress)) {
                    // An unreadable or empty file returns "" immediately. Otherwise, whatever the
                    // first line holds is returned without being checked again.
                    macAddress =
                        getMacAddressFromFile("/sys/class/net/eth0/address") ?: return ""
                }
                return macAddress
            } else {
                return macAddress
            }
        }
        // Reached when neither Wi-Fi nor Ethernet is the active transport, including when there is
        // no active network at all.
        return ""
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun getMacAddressWithoutDialog(context: Context): String {
        val macAddress: String = getMacAddressWithoutPopup(context)
        // The MAC string, which may be empty, is passed on unchanged, and DeviceInfoUtils decides
        // what the final ID looks like.
        return DeviceInfoUtils.generateFinalDeviceId(context, macAddress)
    }

}
