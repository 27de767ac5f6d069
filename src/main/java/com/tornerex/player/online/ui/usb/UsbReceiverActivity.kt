/*
 * The USB import screen that SettingActivity's "From USB" switch opens. It looks for PANELOUSB.zip
 * on a mounted stick (legacyScanAndExtract) when it starts and again whenever UsbReceiver reports
 * the PANELOUSB volume; tapping the image instead picks a ZIP through the Storage Access Framework
 * (openTreeZip). Both extract into TornerexUSB; once that finishes the player is switched to USB
 * mode and opened, once. A stick removed while copying goes to onUsbRemovedDuringCopy. The ui*
 * and show* members post to the main thread, so the extraction can call them from Dispatchers.IO.
 */
package com.tornerex.player.online.ui.usb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tornerex.player.R
import com.tornerex.player.databinding.ActivityUsbReceiverBinding
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.service.UsbReceiver
import com.tornerex.player.online.utils.config.ConfigUtils
import com.tornerex.player.player.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UsbReceiverActivity : Hilt_UsbReceiverActivity<ActivityUsbReceiverBinding>() {

    /**
     * Waiting until a ZIP is found or picked, Copying while it is extracted, Leaving once it is
     * extracted or the stick was pulled out during the copy.
     */
    enum class Phase { Waiting, Copying, Leaving }

    @Volatile
    var phase: Phase = Phase.Waiting

    private val tornerexSignPreferences: TornerexSignPreferences by lazy { TornerexSignPreferences() }
    private val navigated = AtomicBoolean(false)
    private var copyJob: Job? = null

    private val pickZip = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        val zipDoc = uri?.let { DocumentFile.fromSingleUri(this, it) } ?: return@registerForActivityResult
        uiStatus(getString(R.string.label_extracting_zip_legacy, zipDoc.name ?: uri.toString(), "TornerexUSB"))
        showProgress(true)
        showImage(R.drawable.flashdisk_tornerex_multi_copy_from_usb_transparent)
        phase = Phase.Copying
        copyJob = lifecycleScope.launch { openTreeZip(zipDoc) }
    }

    /**
     * UsbReceiver's local broadcasts while waiting for a stick: its status lines, and USB_FOUND for
     * the PANELOUSB volume. During and after a copy the screen keeps its own messages.
     */
    private val usbStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (phase != Phase.Waiting) return
            when (intent.action) {
                UsbReceiver.ACTION_USB_STATUS -> uiStatus(intent.getStringExtra("status").orEmpty())
                UsbReceiver.ACTION_USB_FOUND -> startLegacyScan()
            }
        }
    }

    private val usbDetachedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (phase == Phase.Copying) onUsbRemovedDuringCopy()
        }
    }

    override fun getViewBinding(): ActivityUsbReceiverBinding =
        ActivityUsbReceiverBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            usbStatusReceiver,
            IntentFilter(UsbReceiver.ACTION_USB_STATUS).apply { addAction(UsbReceiver.ACTION_USB_FOUND) }
        )
        ContextCompat.registerReceiver(
            this, usbDetachedReceiver, IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED), ContextCompat.RECEIVER_EXPORTED
        )
        binding.ivUsb.setOnClickListener {
            if (phase == Phase.Waiting) pickZip.launch(arrayOf("application/zip"))
        }
        startLegacyScan()
    }

    fun startLegacyScan() {
        // One scan at a time: a stick's attach and mount broadcasts both report it, and the phase
        // turns to Copying only inside the scan.
        if (phase != Phase.Waiting || copyJob?.isActive == true) return
        copyJob = lifecycleScope.launch(Dispatchers.IO) { legacyScanAndExtract() }
    }

    fun uiStatus(status: String) = runOnUiThread { binding.tvUsbStatus.text = status }

    /** Only while copying: a line that lands after a removal leaves the removal's message on screen. */
    fun uiProgress(percent: Int, message: String) = runOnUiThread {
        if (phase != Phase.Copying) return@runOnUiThread
        binding.pbUsbProgress.progress = percent
        binding.tvUsbStatus.text = message
    }

    fun showProgress(isVisible: Boolean) = runOnUiThread {
        binding.pbUsbProgress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun showImage(@DrawableRes image: Int) = runOnUiThread { binding.ivUsb.setImageResource(image) }

    /**
     * Switches the player to the extracted TornerexUSB content: USB mode on and online off (the
     * settings screen's USB switch kept the online flag in tempOnline and restores it when turned
     * off), the config file written the way that switch writes it, and the player opened. A copy that was interrupted
     * by a removal has left the Copying phase and is not taken.
     */
    fun onExtractFinished() {
        if (phase != Phase.Copying) return
        phase = Phase.Leaving
        tornerexSignPreferences.isUsbMode = true
        tornerexSignPreferences.isOnline = false
        ConfigUtils.saveToFileConfig(this, false, true, tornerexSignPreferences.tempOnline)
        navigateToMainOnce()
    }

    fun handleUsbRemovedDuringCopy() {
        phase = Phase.Leaving
        copyJob?.cancel()
        lifecycleScope.launch { showDetachedThenNavigate() }
    }

    /** A fresh player task; later calls (a removal after the copy finished, say) do nothing. */
    fun navigateToMainOnce() {
        if (!navigated.compareAndSet(false, true)) return
        runOnUiThread {
            startActivity(
                Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(usbStatusReceiver)
        unregisterReceiver(usbDetachedReceiver)
        super.onDestroy()
    }
}
