/*
 * Downloads media files over HTTP into a destination directory, running at most maxConcurrent at
 * once and reporting each stage to a DownloadListener. enqueue adds a media and directory pair to
 * a queue, and processQueue starts one coroutine per item, keyed in activeJobs by file name. Every
 * finished, failed or paused job removes its key and calls processQueue again, so the next queued
 * item starts. Each job writes to a .temp file, resumes it with an HTTP Range request, checks its
 * MD5 against media.checksum and only then renames it to the final name.
 */
package com.tornerex.player.online.worker.schedule.downloader

import android.util.Log
import com.tornerex.player.online.domain.model.Media
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Deprecated("please using class MediaDownloaderV2", level = DeprecationLevel.WARNING)
class ReliableDownloader(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
    private val listener: DownloadListener,
    private val maxRetries: Int = 3,
    private val retryDelayMillis: Long = 2000,
    private val maxConcurrent: Int = 3
) {
    /**
     * Running jobs keyed by mediaFileName; processQueue compares this map's size with
     * maxConcurrent, and a second media with the same file name replaces the first entry.
     */
    private val activeJobs: MutableMap<String, Job> = ConcurrentHashMap()
    /**
     * Pending pairs in first-in, first-out order.
     */
    private val queue = ConcurrentLinkedQueue<Pair<Media, File>>()

    private var onAllDownloadsComplete: (() -> Unit)? = null

    fun setOnAllDownloadsComplete(callback: () -> Unit) {
        onAllDownloadsComplete = callback
    }

    fun enqueue(media: Media, destinationDir: File) {
        queue.add(media to destinationDir)
        processQueue()
    }

    /**
     * Called only after successful completions, not after errors or pauses.
     */
    private fun checkIfAllDownloadsCompleted() {
        if (activeJobs.isEmpty() && queue.isEmpty()) {
            onAllDownloadsComplete?.invoke()
        }
    }

    /**
     * Starts at most one item per call, so with the default of 3 a fourth enqueue waits until a
     * running job ends and calls this again.
     */
    @Synchronized
    private fun processQueue() {
        if (activeJobs.size >= maxConcurrent) return

        val nextItem = queue.poll() ?: return
        val (media, destinationDir) = nextItem

        val job = scope.launch(start = CoroutineStart.LAZY) {
            val tempFile = File(destinationDir, "${media.mediaFileName}.temp")
            val finalFile = File(destinationDir, media.mediaFileName)

            // Rejects file names that resolve outside destinationDir, such as ones with ..
            // segments, before anything is written.
            if (!isInsideDirectory(destinationDir, finalFile) || !isInsideDirectory(destinationDir, tempFile)) {
                listener.onError(media, "Nama file tidak valid: ${media.mediaFileName}")
                activeJobs.remove(media.mediaFileName)
                processQueue()
                return@launch
            }

            // A final file that is already present and has a matching MD5 counts as complete
            // without any network request.
            if (finalFile.exists() && verifyChecksum(finalFile, media.checksum)) {
                listener.onCompleted(media)
                activeJobs.remove(media.mediaFileName)
                checkIfAllDownloadsCompleted()
                Log.d("Downloader", "checkIfAllDownloadsCompleted: ${activeJobs.size}")
                processQueue()
                return@launch
            }

            var attempt = 0
            var lastError: Exception? = null

            while (attempt < maxRetries) {
                var openedConnection: HttpURLConnection? = null
                try {
                    listener.onStart(media)

                    val url = URL(media.url)
                    val connection = (url.openConnection() as HttpURLConnection).apply {
                        readTimeout = 30000
                        connectTimeout = 30000
                    }
                    openedConnection = connection

                    // Resume from the partial temp file when one exists
                    var downloadedBytes = if (tempFile.exists()) tempFile.length() else 0L
                    // Asks only for the missing tail, so a 5000-byte temp file requests
                    // bytes=5000-.
                    if (tempFile.exists()) {
                        connection.setRequestProperty("Range", "bytes=$downloadedBytes-")
                    }

                    connection.connect()
                    val responseCode = connection.responseCode
                    // 206 already lies within 200..299, so any 2xx code passes.
                    if (responseCode !in 200..299 && responseCode != 206) {
                        connection.errorStream?.close()
                        throw Exception("HTTP $responseCode")
                    }
                    // A reply other than 206 carries the whole body, so writing restarts at 0.
                    if (responseCode != 206) downloadedBytes = 0L

                    val fileLength = connection.getHeaderField("Content-Length")?.toLongOrNull() ?: 0L
                    // A ranged Content-Length covers only the remaining bytes, so 5000 bytes on
                    // disk plus 15000 remaining gives 20000.
                    val totalBytes = downloadedBytes + fileLength

                    // Opening in rw mode keeps the existing temp content, and writing starts at
                    // downloadedBytes, so a resumed download appends.
                    RandomAccessFile(tempFile, "rw").use { raf ->
                        raf.seek(downloadedBytes)
                        raf.setLength(downloadedBytes)
                        connection.inputStream.use { inputStream ->
                            val buffer = ByteArray(8192)
                            var bytesRead: Int
                            var lastProgressUpdate = System.currentTimeMillis()

                            // Cancellation by pause or shutdown ends the copy here and keeps the
                            // partial temp file for a later resume.
                            while (isActive) {
                                bytesRead = inputStream.read(buffer)
                                if (bytesRead == -1) break

                                raf.write(buffer, 0, bytesRead)
                                downloadedBytes += bytesRead

                                val currentTime = System.currentTimeMillis()
                                // Reports at most once every 300 ms; with 10000 of 20000 bytes
                                // written, the progress is 50.
                                if (currentTime - lastProgressUpdate > 300 && totalBytes > 0) {
                                    val progress = ((downloadedBytes * 100) / totalBytes).toInt()
                                    listener.onProgress(media, progress)
                                    lastProgressUpdate = currentTime
                                }
                            }
                        }
                    }

                    if (!isActive) {
                        listener.onPause(media)
                        return@launch
                    }

                    // The rename happens only after this check passes, so a corrupt download never
                    // takes the final name.
                    if (!verifyChecksum(tempFile, media.checksum)) {
                        tempFile.delete()
                        throw Exception("Checksum tidak valid untuk ${media.mediaFileName}")
                    }

                    if (!tempFile.renameTo(finalFile)) {
                        throw Exception("Rename gagal: ${tempFile.name}")
                    }

                    listener.onCompleted(media)
                    activeJobs.remove(media.mediaFileName)
                    checkIfAllDownloadsCompleted()
                    processQueue()
                    return@launch
                } catch (e: Exception) {
                    lastError = e
                    attempt++
                    if (attempt < maxRetries) {
                        // With the default settings this waits 2000 ms, then 4000 ms, before the
                        // third and last attempt.
                        delay(retryDelayMillis * attempt)
                    } else {
                        listener.onError(media, lastError.message ?: "Gagal setelah $maxRetries percobaan")
                    }
                } finally {
                    openedConnection?.disconnect()
                }
            }

            // Reached only after every attempt has failed.
            activeJobs.remove(media.mediaFileName)
            processQueue()
        }

        activeJobs[media.mediaFileName] = job
        job.start()
    }

    /**
     * Frees the slot at once; the coroutine stops at its next isActive check or suspension.
     */
    fun pause(media: Media) {
        activeJobs[media.mediaFileName]?.cancel()
        activeJobs.remove(media.mediaFileName)
        processQueue()
    }

    /**
     * Cancels only running jobs; queued items stay in the queue.
     */
    fun shutdown() {
        activeJobs.values.forEach { it.cancel() }
        activeJobs.clear()
    }

    /**
     * Uses canonical paths so that symlinks and .. are resolved; the length check rejects the
     * directory itself, and any failure counts as outside.
     */
    private fun isInsideDirectory(dir: File, file: File): Boolean {
        return try {
            val basePath = dir.canonicalFile.path
            val targetPath = file.canonicalFile.path
            // The trailing separator stops /data/a from matching a sibling such as /data/ab.
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            targetPath.startsWith(prefix) && targetPath.length > prefix.length
        } catch (e: Exception) {
            false
        }
    }

    private fun verifyChecksum(file: File, checksum: String): Boolean {
        return try {
            calculateMD5(file).equals(checksum, ignoreCase = true)
        } catch (e: Exception) {
            false
        }
    }

    private fun calculateMD5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { fis ->
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while (fis.read(buffer).also { bytesRead = it } != -1) {
                digest.update(buffer, 0, bytesRead)
            }
        }
        // Each byte becomes two lowercase hex digits, so the result has 32 characters.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
