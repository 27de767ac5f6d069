/*
 * Extracts a ZIP given as a DocumentFile to TornerexUSB on the IO dispatcher, forwarding progress
 * counts as it goes. On success it reports the result and calls onExtractFinished; on failure it
 * logs and reports the error. The progress bar is hidden either way.
 */
package com.tornerex.player.online.ui.usb

import androidx.documentfile.provider.DocumentFile
import com.tornerex.player.R
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.storage.ZipExtractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UsbReceiverActivity.openTreeZip(zipDoc: DocumentFile) {
    withContext(Dispatchers.IO) {
        try {
            // this@openTreeZip passes the activity as the context, not the coroutine scope.
            ZipExtractor.extractFromDocumentFile(this@openTreeZip, zipDoc, "TornerexUSB") { percent, message ->
                uiProgress(percent, message)
            }
            uiStatus(getString(R.string.label_extracted_zip, "TornerexUSB"))
            onExtractFinished()
        } catch (e: Exception) {
            LogUtils.e("MainActivity", "extractDocToDownloads error", e)
            uiStatus(getString(R.string.label_failed_extract, e.message))
        } finally {
            showProgress(false)
        }
    }
}
