/*
 * Reacts to USB attach, USB detach and media-mount broadcasts by scanning storage volumes for one
 * whose description is PANELOUSB, reporting each step inside the app. Every step goes out as a
 * USB_STATUS local broadcast with a "status" string extra, and a match also sends USB_FOUND. Both
 * use LocalBroadcastManager, so only receivers registered on it in this process receive them. A
 * detach only posts a status message and does not check which device was removed.
 */
package com.tornerex.player.online.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.storage.StorageManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

// Kelas ini menerima notifikasi dari sistem Android saat ANY USB di-attach atau di-detach,
// atau saat media penyimpanan di-mount.
class UsbReceiver : BroadcastReceiver() {

    companion object {
        /**
         * These action strings are delivered only through LocalBroadcastManager, so they stay
         * inside this app.
         */
        const val ACTION_USB_STATUS = "USB_STATUS"
        const val ACTION_USB_FOUND = "USB_FOUND"
    }

    /**
     * The intent is nullable; a null intent matches no branch and nothing happens.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            // USB terpasang atau media di-mount: periksa semua volume penyimpanan
            UsbManager.ACTION_USB_DEVICE_ATTACHED, Intent.ACTION_MEDIA_MOUNTED -> {
                val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                // storageVolumes covers every shared volume, including built-in storage, so one
                // checking message is sent per volume, not only for the new device.
                val volumes = storageManager.storageVolumes

                var foundTornerexUsb = false

                for (volume in volumes) {
                    // A null description becomes an empty string, so the comparison simply fails
                    // for that volume.
                    val currentDescription = volume.getDescription(context) ?: ""
                    sendStatus(context, "Memeriksa: \"$currentDescription\"")
                    // The match ignores case, so "TornerexUsb" also matches. The loop keeps scanning
                    // after a hit, but USB_FOUND is still sent only once per scan.
                    if (currentDescription.equals("PANELOUSB", ignoreCase = true)) {
                        foundTornerexUsb = true
                    }
                }

                if (foundTornerexUsb) {
                    sendStatus(context, "USB 'PANELOUSB' ditemukan")
                    // Kirim broadcast 'USB_FOUND' ke aplikasi
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(ACTION_USB_FOUND))
                } else {
                    sendStatus(context, "USB 'PANELOUSB' tidak ditemukan")
                }
            }

            UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                sendStatus(context, "USB dilepas")
            }
        }
    }

    fun sendStatus(context: Context, status: String) {
        // The text travels in the "status" extra, so listeners must read that key.
        val statusIntent = Intent(ACTION_USB_STATUS).putExtra("status", status)
        LocalBroadcastManager.getInstance(context).sendBroadcast(statusIntent)
    }
}
