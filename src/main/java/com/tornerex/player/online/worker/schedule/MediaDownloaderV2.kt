/*
 * Downloads a list of media files one after another into an app-specific external folder, retrying
 * each item and checking its MD5 after every transfer. startDownload validates each item and hands
 * it to downloadSingleMediaWithRetry. That method either reuses a matching file already on disk or
 * loops over performDownload, which collects the fetcher's state flow into one result. Every stage
 * first calls ensureBatchStillActive, so once the coordinator reports another batch as active, the
 * thrown exception aborts the whole run. Coroutine cancellation is always rethrown rather than
 * recorded as a failure.
 */
package com.tornerex.player.online.worker.schedule

import android.content.Context

import com.valmevel.apexfetch.core.ApexFetcher
import com.valmevel.apexfetch.model.DownloadState
import com.tornerex.player.online.domain.model.Media
import com.tornerex.player.online.utils.JsonUtils
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.worker.schedule.handler.DownloadResultStatus
import com.tornerex.player.online.worker.schedule.handler.OverallDownloadReport

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.concurrent.CancellationException

import okio.Path.Companion.toPath

/**
 * maxRetryAttempts bounds the download loop for each item; with zero or less the loop never runs,
 * so every item not already on disk fails. onErrorLog receives the tag and a message for each
 * failed attempt and each final failure.
 */
class MediaDownloaderV2(
    private val context: Context,
    private val fetcher: ApexFetcher,
    private val batchId: String,
    private val mediaList: List<Media>,
    private val maxRetryAttempts: Int = 5,
    private val isCampaign: Boolean = false,
    private val onErrorLog: suspend (String, String) -> Unit
) {
    companion object {
        private const val TAG_DOWNLOADER = "MediaDownloader"
        private const val PROGRESS_LOG_STEP = 10
    }

    /**
     * Resolved once during construction, which also creates the directory; isCampaign chooses
     * between the two subfolders.
     */
    private val customFolder: File = getDownloadDirectory()
    /**
     * Used only to name the current item in the obsolete-batch log line; it holds the media file
     * name, falling back to the name when that is blank.
     */
    private var currentMediaName: String = ""

    /**
     * The report's total is the full list size, so skipped items appear in neither list.
     * onProgress receives a zero-based item index.
     */
    suspend fun startDownload(
        onProgress: (currentItem: Int, totalItems: Int, progressPercent: Int) -> Unit
    ): OverallDownloadReport {

        val successList = mutableListOf<String>()
        val failedList = mutableListOf<String>()

        LogUtils.d(TAG_DOWNLOADER, "BATCH_START | $batchId | total=${mediaList.size} | data=${JsonUtils.toJson(mediaList)}")

        mediaList.forEachIndexed { index, media ->
            val itemIndex = index + 1
            ensureBatchStillActive()
            currentMediaName = media.mediaFileName.ifBlank { media.name }

            // Invalid items count toward the total but are added to neither list, and no error log
            // is sent for them.
            getInvalidMediaReason(media)?.let { reason ->
                val mediaName = media.mediaFileName.ifBlank { "<empty>" }
                LogUtils.d(TAG_DOWNLOADER, "SKIP | $mediaName | $itemIndex/${mediaList.size} | $reason")
                return@forEachIndexed
            }

            LogUtils.d(TAG_DOWNLOADER, "START | ${media.mediaFileName} | $itemIndex/${mediaList.size}")

            // An ObsoleteDownloadBatchException or CancellationException thrown inside propagates
            // out of this loop, so a partial batch returns no report.
            val result = downloadSingleMediaWithRetry(media) { progress ->
                onProgress(index, mediaList.size, progress)
            }

            if (result.isSuccess) {
                LogUtils.d(TAG_DOWNLOADER, "SUCCESS | ${media.mediaFileName} | $itemIndex/${mediaList.size}")
                successList.add(media.mediaFileName)
            } else {
                failedList.add(media.mediaFileName)
                LogUtils.d(TAG_DOWNLOADER, "FAILED | ${media.mediaFileName} | $itemIndex/${mediaList.size} | ${result.reason}")
                sendToErrorLog("Gagal total : ${media.mediaFileName} ${result.reason}")
            }
        }

        return OverallDownloadReport(mediaList.size, successList, failedList)
    }

    private suspend fun downloadSingleMediaWithRetry(
        media: Media,
        onProgress: (Int) -> Unit
    ): DownloadResultStatus {

        ensureBatchStillActive()

        // An existing file with a matching checksum skips the download entirely. One that does not
        // match is deleted before the attempts begin.
        val targetFile = getFileForMedia(media)
        if (targetFile.exists()) {
            if (verifyFileIntegrity(targetFile, media.checksum)) {
                return DownloadResultStatus(media.mediaFileName, true)
            } else {
                LogUtils.d(TAG_DOWNLOADER, "File ${media.mediaFileName} rusak, menghapus dan mendownload ulang.")
                targetFile.delete()
            }
        }

        for (attempt in 1..maxRetryAttempts) {
            ensureBatchStillActive()
            LogUtils.d(TAG_DOWNLOADER, "RETRY | ${media.mediaFileName} | attempt $attempt/$maxRetryAttempts")

            // Starts one step below zero so that a first 0% report is logged; it is reset for each
            // attempt.
            var lastLoggedProgress = -PROGRESS_LOG_STEP

            // Any exception other than cancellation becomes a failed result, so the loop moves on
            // to the next attempt instead of abandoning the item.
            val result = try {
                performDownload(media) { progress ->
                    if (shouldLogProgress(progress, lastLoggedProgress)) {
                        lastLoggedProgress = progress
                        LogUtils.d(TAG_DOWNLOADER, "PROGRESS | ${media.mediaFileName} | $progress%")
                    }
                    onProgress(progress)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                sendToErrorLog("${media.mediaFileName} | Internal Error: : ${e.message}")
                DownloadResultStatus(media.mediaFileName, false, "Internal Error: ${e.message}")
            }

            // A reported success counts only if the written file hashes to the expected checksum;
            // a mismatch deletes the file and uses up the attempt.
            if (result.isSuccess) {
                val file = File(customFolder, media.mediaFileName)
                LogUtils.d("", "File size downloaded: ${file.length()} bytes")

                // ✅ INTEGRITY CHECK
                if (verifyFileIntegrity(file, media.checksum)) {
                    return result
                } else {
                    LogUtils.d(TAG_DOWNLOADER, "CHECKSUM_FAILED | ${media.mediaFileName} | retry needed")
                    file.delete()
                }

            } else {
                LogUtils.d(TAG_DOWNLOADER, "ERROR | ${media.mediaFileName} | ${result.reason}")
                sendToErrorLog("${media.mediaFileName} : ${result.reason}")
            }
        }

        return DownloadResultStatus(
            media.mediaFileName,
            false,
            "Gagal setelah $maxRetryAttempts percobaan."
        )
    }

    private suspend fun performDownload(
        media: Media,
        onProgressUpdate: (Int) -> Unit
    ): DownloadResultStatus {
        val destPath = File(customFolder, media.mediaFileName).absolutePath.toPath()
        // Holds the last terminal state seen, so a later Error replaces an earlier Success and the
        // reverse.
        var finalResult: DownloadResultStatus? = null

        try {
            fetcher.download(media.url, destPath)
                .collect { state ->
                    ensureBatchStillActive()
                    when (state) {
                        is DownloadState.Connecting -> {
                            LogUtils.d(TAG_DOWNLOADER, "Starting: ${media.mediaFileName}")
                        }

                        is DownloadState.Downloading -> {
                            onProgressUpdate(state.progress)
                        }

                        is DownloadState.Success -> {
                            finalResult = DownloadResultStatus(media.mediaFileName, true)
                        }

                        is DownloadState.Error -> {
                            finalResult = DownloadResultStatus(
                                media.mediaFileName, false, state.exception.message ?: "Unknown error"
                            )
                        }

                        DownloadState.Idle -> {}
                    }
                }
        } catch (e: CancellationException) {
            // The fetcher is told to cancel this url and path before rethrowing, so the coroutine
            // still ends as cancelled.
            fetcher.cancel(media.url, destPath)
            throw e
        } catch (e: Exception) {
            return DownloadResultStatus(media.mediaFileName, false, e.message ?: "Unknown error")
        }

        // A flow that completes without emitting Success or Error counts as a failed download.
        return finalResult ?: DownloadResultStatus(
            media.mediaFileName, false, "Download selesai tanpa status final."
        )
    }

    /**
     * Any read error, including a missing file, yields false. A null expected checksum never
     * equals the computed hex string.
     */
    private fun verifyFileIntegrity(file: File, expectedChecksum: String?): Boolean {
        return try {
            val currentChecksum = calculateChecksum(file)
            currentChecksum.equals(expectedChecksum, ignoreCase = true)
        } catch (e: Exception) {
            LogUtils.d(TAG_DOWNLOADER, "Error saat verifikasi checksum: ${e.message}")
            false
        }
    }

    /**
     * Streams the file in 1 KB chunks, so the whole file is never held in memory. The 16-byte
     * digest becomes 32 lowercase hex characters, for example a byte of 10 becomes "0a".
     */
    private fun calculateChecksum(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { fis ->
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while (fis.read(buffer).also { bytesRead = it } != -1) {
                digest.update(buffer, 0, bytesRead)
            }
        }
        val hashBytes = digest.digest()
        return hashBytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Returns without effect while this batch is active. Otherwise it throws
     * ObsoleteDownloadBatchException carrying both this batch's id and the coordinator's current
     * one.
     */
    private fun ensureBatchStillActive() {
        if (DownloadBatchCoordinator.isBatchActive(batchId)) {
            return
        }

        val activeBatch = DownloadBatchCoordinator.getActiveBatch()
        LogUtils.d(
            TAG_DOWNLOADER,
            "BATCH_OBSOLETE | current=$batchId | active=$activeBatch | media=${currentMediaName.ifBlank { "<none>" }}"
        )
        throw ObsoleteDownloadBatchException(batchId, activeBatch)
    }

    /**
     * Conditions are tested in order and the first match wins. The name of RSS media is checked
     * only when it is not blank.
     */
    private fun getInvalidMediaReason(media: Media): String? {
        return when {
            media.url.isBlank() && media.mediaFileName.isBlank() -> "url dan mediaFileName kosong"
            media.url.isBlank() -> "url kosong"
            media.mediaFileName.isBlank() -> "mediaFileName kosong"
            !isInsideFolder(media.mediaFileName) -> "mediaFileName di luar folder"
            media.isRss && media.name.isNotBlank() && !isInsideFolder(media.name) -> "name di luar folder"
            else -> null
        }
    }

    /**
     * Canonicalising resolves ".." segments and symlinks, so "../x" lands outside the base and is
     * rejected. The appended separator also rejects the base itself, such as a name of ".", and
     * sibling folders whose paths start with the base's path.
     */
    private fun isInsideFolder(name: String): Boolean {
        val base = customFolder.canonicalFile
        val target = File(base, name).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * Logs at most once per ten-percent bucket, plus the first 0% and the first 100%. Starting
     * from -10: 0 logs by the second rule; 5 is skipped because 5/10 equals 0/10; 12 logs because
     * 1 > 0; 100 after 95 logs by the first rule.
     */
    private fun shouldLogProgress(currentProgress: Int, lastLoggedProgress: Int): Boolean =
        when {
            currentProgress >= 100 && lastLoggedProgress < 100 -> true
            currentProgress <= 0 && lastLoggedProgress < 0 -> true
            else -> currentProgress / PROGRESS_LOG_STEP > lastLoggedProgress / PROGRESS_LOG_STEP
        }

    private fun getDownloadDirectory(): File {
        val subPath = if (isCampaign) "/Tornerex/Campaign/library" else "/Tornerex/library"
        // The leading slash in subPath does not make it absolute here; File treats it as a child
        // path under the app's external files directory.
        val folder = File(context.getExternalFilesDir(null), subPath)
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    private fun getFileForMedia(media: Media): File {
        // Media is looked up by its media file name, the same name the download writes to.
        return File(getDownloadDirectory(), media.mediaFileName)
    }

    /**
     * Suspends while the supplied callback runs, so each error report finishes before the download
     * loop continues.
     */
    private suspend fun sendToErrorLog(message: String) {
        onErrorLog(TAG_DOWNLOADER, message)
    }
}
