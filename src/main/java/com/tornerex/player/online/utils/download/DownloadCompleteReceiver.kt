/*
 * Listens for DownloadManager completion broadcasts and acts only on the one download whose id was
 * set in downloadId. On a match it queries DownloadManager for that download's local URI and
 * passes the URI to the callback given to setOnCompleteCallback. The owner must set both before
 * registering the receiver, because the default id of -1 never matches. The class also offers a
 * standalone URI lookup by id and an MD5 checksum of a file path.
 */
package com.tornerex.player.online.utils.download

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

class DownloadCompleteReceiver : BroadcastReceiver() {

    private val TAG: String = DownloadCompleteReceiver::class.java.simpleName

    /**
     * Stays null until setOnCompleteCallback is called; completions that arrive before then are
     * dropped.
     */
    private var onComplete: ((Uri) -> Unit)? = null

    /**
     * The download this receiver waits for; completions of other downloads are ignored.
     */
    var downloadId = -1L

    fun setOnCompleteCallback(onComplete: (Uri) -> Unit) {
        this.onComplete = onComplete
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            val downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // The -1 check rejects broadcasts that lack the id extra, and an unset downloadId of
            // -1 can never match.
            if (downloadID != -1L && downloadID == downloadId) {
                // Ada unduhan selesai, dapatkan URI dari file unduhan
                val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadID))
                if (cursor.moveToFirst()) {
                    val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    // A missing or empty local URI skips the callback, so the caller is never
                    // notified for this download.
                    if (!localUri.isNullOrEmpty()) {
                        val downloadedFileUri = Uri.parse(localUri)
                        onComplete?.invoke(downloadedFileUri)  // Memanggil lambda dengan URI file
                    }
                }
                // Closed once the first row has been read, whether or not the callback ran.
                cursor.close()
            }
        }
    }


    /**
     * Returns null when the download service is unavailable or no row exists for the id.
     */
    fun getDownloadedFileUri(context: Context?, downloadId: Long): Uri? {
        val dm = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        dm?.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val downloadedFileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                return Uri.parse(downloadedFileUri)
            }
        }
        return null
    }

    @SuppressLint("NewApi")
    fun calculateChecksum(uri: Uri?): String {
        val path = uri?.path ?: ""
        val file = File(path)
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { inputStream ->
        val buffer = ByteArray(8192)
        var bytesRead: Int
        // The also block stores the read count before the comparison, and -1 marks the end of the
        // stream.
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            digest.update(buffer, 0, bytesRead)
        }
        }

        val checksumBytes = digest.digest()
        val stringBuilder = StringBuilder()
        for (byte in checksumBytes) {
            stringBuilder.append(String.format("%02x", byte))
        }
        return stringBuilder.toString()
    }

}
