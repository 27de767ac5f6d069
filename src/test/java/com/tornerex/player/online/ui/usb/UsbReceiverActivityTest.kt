package com.tornerex.player.online.ui.usb

import android.app.Activity
import android.content.Intent
import android.hardware.usb.UsbManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import androidx.core.widget.doAfterTextChanged
import com.tornerex.player.AppTestReset
import com.tornerex.player.R
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.service.UsbReceiver
import com.tornerex.player.player.activity.MainActivity
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder

/** The legacy scan reads /storage itself, so these tests mount their stick there. */
@RunWith(RobolectricTestRunner::class)
class UsbReceiverActivityTest {

    private val storage = File("/storage")
    private val createdStorage = !storage.exists()
    private val stick = File(storage, "1A2B-3C4D")

    @After
    fun unmount() {
        stick.deleteRecursively()
        if (createdStorage) storage.delete()
        AppTestReset.workManager()
    }

    private fun mountStick(withZip: Boolean) {
        assumeTrue(stick.isDirectory || stick.mkdirs())
        if (withZip) ZipOutputStream(File(stick, "PANELOUSB.zip").outputStream()).use {
            it.putNextEntry(ZipEntry("layout/index.html"))
            it.write(ByteArray(64 * 1024) { 'a'.code.toByte() })
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun start() = Robolectric.buildActivity(UsbReceiverActivity::class.java).setup().get()

    @Test
    fun zipOnTheStickIsExtractedIntoTornerexUsbAndPlayed() {
        mountStick(withZip = true)
        val activity = start()

        idleUntil { activity.isFinishing }

        assertEquals(64 * 1024L, File(activity.getExternalFilesDir(null), "TornerexUSB/layout/index.html").length())
        assertEquals(100, activity.binding.pbUsbProgress.progress)
        assertTrue(TornerexSignPreferences().isUsbMode)
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, player.component?.className)
        assertTrue(player.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun oneStickPluggedInWhileWaitingGivesOneCopyForBothBroadcasts() {
        val activity = start()
        idleUntil { activity.binding.tvUsbStatus.text.toString() == activity.getString(R.string.label_no_usb_mount_legacy) }
        var copies = 0
        activity.binding.tvUsbStatus.doAfterTextChanged { if (it.toString().startsWith("Menyiapkan ekstraksi")) copies++ }

        mountStick(withZip = true)
        val storageManager = activity.getSystemService(StorageManager::class.java)
        shadowOf(storageManager).addStorageVolume(
            StorageVolumeBuilder("usb", stick, "PANELOUSB", Process.myUserHandle(), Environment.MEDIA_MOUNTED).build()
        )
        // Android tells the manifest's UsbReceiver of the plug-in twice: the device, then its mounted volume.
        UsbReceiver().onReceive(activity, Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED))
        UsbReceiver().onReceive(activity, Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(stick)))
        idleUntil { activity.isFinishing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(1, copies)
        assertEquals(64 * 1024L, File(activity.getExternalFilesDir(null), "TornerexUSB/layout/index.html").length())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun zipPickedThroughTheDocumentPickerIsExtractedAndPlayed() {
        val activity = start()
        idleUntil { activity.binding.tvUsbStatus.text.isNotEmpty() }
        val zip = File(activity.cacheDir, "picked.zip")
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("index.html")); it.write("hi".toByteArray()) }

        activity.binding.ivUsb.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip)))
        idleUntil { activity.isFinishing }

        assertEquals("hi", File(activity.getExternalFilesDir(null), "TornerexUSB/index.html").readText())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun stickWithoutTheZipShowsItsMessage() {
        mountStick(withZip = false)
        val activity = start()
        val expected = activity.getString(R.string.label_zip_not_found_legacy, "PANELOUSB.zip")

        idleUntil { activity.binding.tvUsbStatus.text.toString() == expected }

        assertEquals(expected, activity.binding.tvUsbStatus.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun stickRemovedDuringTheCopyReturnsToThePlayerWithoutUsbMode() {
        val activity = start()
        idleUntil { activity.binding.tvUsbStatus.text.isNotEmpty() }
        activity.phase = UsbReceiverActivity.Phase.Copying

        activity.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED))
        // A progress line the copy posted before it saw the cancel reaches the screen after the removal.
        thread { activity.uiProgress(40, "Mengekstrak [2/5]: a.png") }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.label_usb_detached_message), activity.binding.tvUsbStatus.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_200))

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertFalse(TornerexSignPreferences().isUsbMode)
    }
}
