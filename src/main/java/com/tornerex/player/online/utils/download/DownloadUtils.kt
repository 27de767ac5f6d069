/*
 * Queues files with Android's DownloadManager into fixed folders under the public Downloads
 * directory, skipping files that already exist, and counts finished files until a caller-supplied
 * total is reached. Each queued file gets its own DownloadCompleteReceiver, registered on the
 * constructor context. When that receiver reports, the file is hashed with MD5 through the
 * ContentResolver, and it is counted only if the hash matches the expected checksum. The counters
 * are fields shared by every call on an instance, so one instance tracks one batch. The campaign
 * variant also calls onNextDownload so callers can chain files one at a time.
 */
package com.tornerex.player.online.utils.download

import android.app.DownloadManager
import android.content.ContentResolver
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import com.tornerex.player.online.utils.LogUtils
import java.io.File
import java.io.InputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest

class DownloadUtils(private val context: Context) {
    /**
     * Incremented across all calls on this instance and never reset by this class; a batch
     * completes when it equals totalDownloads.
     */
    var successfulDownloads = 0
    /**
     * Overwritten with the caller's total on every call.
     */
    var totalDownloads = 0

    private val TAG = DownloadUtils::class.java.simpleName

    /**
     * Saves into Downloads/Tornerex/library. It returns without calling back when storage is not
     * mounted, the folder cannot be created, or the name resolves outside the folder;
     * onDownloadComplete runs only when the count reaches the total.
     */
    fun downloadFileSilently(
        context: Context,
        nameFile: String,
        url: String,
        mediaChecksum: String,
        yourAppFolder: String,
        totalDownloads: Int,
        title: String = "Download Data Tornerex Player.",
        showNotification: Boolean = false,
        onDownloadComplete: () -> Unit
    ) {
        this.totalDownloads = totalDownloads
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(nameFile)
            setDescription("Download $nameFile")
            if (showNotification) {
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            } else {
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            }
        }

        // The request built above is simply discarded when this returns early.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            LogUtils.e("External storage is not writable")
            return
        }

        // Mendapatkan direktori publik khusus
        val customFolder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "/Tornerex/library"
        )

        LogUtils.d("CHECKDOWNLOAD","customFolder: $customFolder" )
        // Membuat direktori khusus jika belum ada
        if (!customFolder.exists()) {
            val created = customFolder.mkdirs()
            if (!created) {
                LogUtils.e("Failed to create directory: $customFolder")
                return
            }
        }

        // Encode nama file
        val encodedFileName: String = urlEncodeFilename(nameFile)

        // The URLEncoder/URLDecoder pair round-trips, so "my file+1.mp4" becomes "my+file%2B1.mp4"
        // and then "my file+1.mp4" again, which means decodedFileName equals nameFile.
        val decodedFileName = decodeFileName(encodedFileName) // Decode nama file sebelum penyimpanan

        val filePath = "$customFolder/$decodedFileName"

        // The canonical path check rejects names such as "../x", and also ".", which resolves to
        // the folder itself.
        if (!isInsideFolder(customFolder, File(customFolder, decodedFileName))) {
            LogUtils.e("Invalid file name: $nameFile")
            return
        }

        LogUtils.d("CHECKDOWNLOAD","encodedFileName: $encodedFileName" )
        LogUtils.d("CHECKDOWNLOAD","customFolder: $customFolder" )
        LogUtils.d("CHECKDOWNLOAD","filePath: $filePath" )

        try {
            val file = File(filePath)
            // An existing file counts as a success without any checksum check, and it can complete
            // the batch.
            if(file.exists()){
                successfulDownloads++
                if (successfulDownloads == this.totalDownloads) {
                    onAllDownloadsCompleted(onDownloadComplete)
                }
                return
            }
        }catch(e: Exception){
            // A failed existence check is only logged, and the download still goes ahead.
            LogUtils.e(TAG,e)
        }

        val finalFileName = decodeFileName(encodedFileName)

        // Set path unduhan ke direktori kustom
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Tornerex/library/$finalFileName")

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned id is what the receiver compares against each completion broadcast.
        val downloadId = downloadManager.enqueue(request)

        // Each download gets its own receiver that filters by its own id, so concurrent downloads
        // are not counted twice.
        val downloadReceiver = DownloadCompleteReceiver()
        downloadReceiver.downloadId = downloadId
        downloadReceiver.setOnCompleteCallback { uri ->
            val contentResolver: ContentResolver = context.contentResolver
            // ContentResolver.openInputStream accepts file: URIs as well as content: URIs, so
            // either kind of local URI can be hashed.
            val checksumParams = calculateChecksum(contentResolver, uri)
            // Plain string equality, so mediaChecksum must be lowercase hex MD5 to match.
            if (checksumParams == mediaChecksum) {
                // The receiver is unregistered only on a match; after a mismatch it stays
                // registered and nothing is counted.
                this@DownloadUtils.context.unregisterReceiver(downloadReceiver)
                successfulDownloads++
                if (successfulDownloads == this.totalDownloads) {
                    onAllDownloadsCompleted(onDownloadComplete)
                }
            } else {
                handleChecksumMismatch()
            }
        }
        // Registered on the constructor context, which the unregister call above also uses.
        registerDownloadCompleteReceiver(downloadReceiver)
    }


    /**
     * Saves into Downloads/Tornerex/Campaign/Layout_<layoutID>/Library, with title used as the
     * notification title. After each counted file it calls onNextDownload while the count is below
     * the total and onDownloadComplete when the two are equal; once the count exceeds the total,
     * it calls neither.
     */
    fun downloadFileSilentlyCampaign(
        context: Context,
        nameFile: String,
        url: String,
        mediaChecksum: String,
        totalDownloads: Int,
        layoutID: String,
        title: String = "Download Data Tornerex Player.",
        showNotification: Boolean = false,
        onDownloadComplete: () -> Unit,
        onNextDownload: () -> Unit
    ) {
        this.totalDownloads = totalDownloads
        LogUtils.d("CheckValuenyaaaa : downloadFileSilentlyCampaign total File : $totalDownloads")

        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(title)

            if (showNotification) {
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            } else {
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            }
        }

        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "/Tornerex/Campaign/Layout_$layoutID/Library"
        )

        val campaignFolder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "/Tornerex/Campaign"
        )
        // Checked before mkdirs, so a layoutID with ".." segments cannot create directories
        // outside Campaign.
        if (!isInsideFolder(campaignFolder, folder)) {
            LogUtils.d(TAG, "Invalid layout id: $layoutID")
            return
        }

        if (!folder.exists()) {
            val created = folder.mkdirs()
            if (!created) {
                LogUtils.d(TAG, "Failed to create folder: ${folder.absolutePath}")
                return
            }
        }

        val encodedFileName: String = urlEncodeFilename(nameFile)

        val decodedFileName = decodeFileName(encodedFileName) // Decode nama file sebelum penyimpanan

        val filePath = File(folder, decodedFileName)

        if (!isInsideFolder(folder, filePath)) {
            LogUtils.d(TAG, "Invalid file name: $nameFile")
            return
        }

        LogUtils.d(TAG, "File path: ${filePath.absolutePath}")

        try {
            val checkFile = File(filePath.absolutePath)
            if(checkFile.exists()){
                LogUtils.d(TAG, "File already exists: ${checkFile.absolutePath}")
                successfulDownloads++
                if (successfulDownloads < totalDownloads) {
                    onNextDownload()
                }else if (successfulDownloads == totalDownloads) {
                    onDownloadComplete()
                }
                return
            }
        }catch(e: Exception){
            LogUtils.d(TAG,"Error checking file existence: $e")
        }

        val finalFileName = decodeFileName(encodedFileName)
        val path = "Tornerex/Campaign/Layout_$layoutID/Library"
        // This relative path has no leading slash, yet it resolves to the same folder as the
        // folder variable.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$path/$finalFileName")
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = downloadManager.enqueue(request)

        val downloadReceiver = DownloadCompleteReceiver()
        downloadReceiver.downloadId = downloadId
        downloadReceiver.setOnCompleteCallback { uri ->
            val contentResolver: ContentResolver = context.contentResolver
            val checksumParams = calculateChecksum(contentResolver, uri)
            if (checksumParams == mediaChecksum) {
                this@DownloadUtils.context.unregisterReceiver(downloadReceiver)
                successfulDownloads++
                if (successfulDownloads < totalDownloads) {
                    onNextDownload()
                }else if (successfulDownloads == totalDownloads) {
                    onDownloadComplete()
                }
            } else {
                handleChecksumMismatch()
            }
        }

        registerDownloadCompleteReceiver(downloadReceiver)
    }

    /**
     * Canonical paths resolve ".." and symlinks. Appending the separator stops prefix tricks: with
     * a base of /a/lib, the target /a/library2 would otherwise pass. A target equal to the base is
     * rejected.
     */
    private fun isInsideFolder(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }

    fun decodeFileName(fileName: String): String {
        // Decode string untuk mengembalikan nama file asli
        return URLDecoder.decode(fileName, "UTF-8")
    }



    fun onAllDownloadsCompleted(onDownloadComplete: () -> Unit) {
        // Only forwards to the callback, on the thread that delivered the completion or ran the
        // existence check.
        onDownloadComplete()
    }
    fun handleChecksumMismatch() {
    }

    fun registerDownloadCompleteReceiver(downloadReceiver: DownloadCompleteReceiver) {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Receivers registered here must be unregistered through the same constructor context.
        context.registerReceiver(downloadReceiver, filter)
    }

    fun calculateChecksum(contentResolver: ContentResolver, uri: Uri): String {
        val digest = MessageDigest.getInstance("MD5")
        // If this returns null, nothing is read and the digest of empty input is returned.
        val inputStream: InputStream? = contentResolver.openInputStream(uri)
        inputStream?.use {
            val buffer = ByteArray(8192)
            var bytesRead: Int
            while (it.read(buffer).also { bytesRead = it } != -1) {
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

    // Fungsi untuk URL encode nama file
    fun urlEncodeFilename(filename: String): String {
        // Form encoding: spaces become '+' and reserved characters such as '/' become %2F;
        // decodeFileName reverses it exactly.
        return URLEncoder.encode(filename, "UTF-8")
    }

    // Fungsi untuk mendecode nama file saat diperlukan
    fun urlDecodeFilename(encodedFilename: String): String {
        // Uri.decode leaves '+' untouched, so it is not the inverse of urlEncodeFilename: "my
        // file" encodes to "my+file" and decodes back to "my+file".
        return Uri.decode(encodedFilename)
    }



}
