/*
 * Scans /storage for folders named as two groups of four hex digits, picks the first one holding
 * PANELOUSB.zip, and extracts it to TornerexUSB while showing progress. Only a completed extraction
 * calls onExtractFinished on the main thread; failures are logged and reported, and the progress
 * bar is hidden on every exit.
 */
package com.tornerex.player.online.ui.usb

import com.tornerex.player.R
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.storage.ZipExtractor
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

internal suspend fun UsbReceiverActivity.legacyScanAndExtract() {
    try {
        // A null listing becomes an empty list; for example, 1A2B-3C4D matches, while a name like
        // emulated does not.
        val mounts = File("/storage")
            .listFiles()
            ?.filter { it.isDirectory && Regex("[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}").matches(it.name) }
            .orEmpty()

        if (mounts.isEmpty()) {
            uiStatus(getString(R.string.label_no_usb_mount_legacy))
            return
        }

        // Mounts are checked in listing order, and the first one with a regular file of that name
        // wins.
        val zipFile = mounts
            .map { File(it, "PANELOUSB.zip") }
            .firstOrNull { it.exists() && it.isFile }

        if (zipFile == null) {
            showImage(R.drawable.flashdisk_tornerex_file_not_found_transparent)
            uiStatus(getString(R.string.label_zip_not_found_legacy, "PANELOUSB.zip"))
            return
        }

        // We have a ZIP file on the stick, switch to extraction UI
        uiStatus(getString(R.string.label_extracting_zip_legacy, "PANELOUSB.zip", "TornerexUSB"))
        showProgress(true)
        showImage(R.drawable.flashdisk_tornerex_multi_copy_from_usb_transparent)
        // The phase switches to Copying only once the ZIP has been found.
        phase = UsbReceiverActivity.Phase.Copying

        // A removal cancels the scan's job; the copy stops at its next progress step.
        val job = coroutineContext.job
        ZipExtractor.extractFromLegacyFile(this, zipFile, "TornerexUSB") { percent, message ->
            job.ensureActive()
            uiProgress(percent, message)
        }

        uiStatus(getString(R.string.label_extracted_zip_legacy, "TornerexUSB"))

        // On success only, finish extraction flow like DocumentFile path
        withContext(Dispatchers.Main) {
            onExtractFinished()
        }
    } catch (e: CancellationException) {
        // Stopped by a removal: the screen keeps the removal's message.
        throw e
    } catch (e: Exception) {
        LogUtils.e("MainActivity", "legacy extract failed", e)
        uiStatus(getString(R.string.label_failed_extract_legacy, e.message))
    } finally {
        showProgress(false)
    }
}
