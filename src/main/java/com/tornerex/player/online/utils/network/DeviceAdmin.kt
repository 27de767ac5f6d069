/*
 * The app's device-admin receiver. MacAddressUtil asks it whether the app is an active device
 * admin and, if so, reads the Wi-Fi MAC address through the DevicePolicyManager as this admin.
 */
package com.tornerex.player.online.utils.network

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context

class DeviceAdmin : DeviceAdminReceiver() {

    fun getDpm(context: Context): DevicePolicyManager =
        context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

    fun getComponentName(context: Context): ComponentName =
        ComponentName(context.applicationContext, DeviceAdmin::class.java)

    fun isDeviceAdmin(context: Context): Boolean = getDpm(context).isAdminActive(getComponentName(context))
}
