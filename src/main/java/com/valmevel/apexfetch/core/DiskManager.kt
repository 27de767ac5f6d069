/*
 * File side of a download: how many bytes of a file are already on disk, and streaming a response
 * body into the file, appended when resuming, while reporting progress.
 */
package com.valmevel.apexfetch.core

import com.valmevel.apexfetch.model.DownloadState
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.flow.FlowCollector
import okio.FileSystem
import okio.Path
import okio.buffer

class DiskManager(private val fileSystem: FileSystem = FileSystem.SYSTEM) {

    /**
     * The size of the file at path, or 0 when there is none; a resumed request starts there.
     */
    fun resolveDownloadedBytes(path: Path): Long = fileSystem.metadataOrNull(path)?.size ?: 0L

    /**
     * Copies channel into path until the body ends, starting the count at downloadedBytes.
     * onBytesWritten gets the running total after every chunk, and a Downloading state is
     * emitted each time the whole percentage of totalBytes changes (never when it is unknown,
     * -1). Bytes already written stay in the file if the body breaks off.
     */
    suspend fun streamToDisk(
        collector: FlowCollector<DownloadState>,
        channel: ByteReadChannel,
        path: Path,
        isResume: Boolean,
        downloadedBytes: Long,
        totalBytes: Long,
        onBytesWritten: (Long) -> Unit
    ) {
        val sink = if (isResume) fileSystem.appendingSink(path) else fileSystem.sink(path)
        sink.buffer().use { out ->
            val buffer = ByteArray(BUFFER_SIZE)
            var written = downloadedBytes
            var lastProgress = -1
            while (true) {
                val read = channel.readAvailable(buffer, 0, buffer.size)
                if (read == -1) break
                out.write(buffer, 0, read)
                written += read
                onBytesWritten(written)
                if (totalBytes > 0) {
                    val progress = (written * 100 / totalBytes).toInt()
                    if (progress != lastProgress) {
                        lastProgress = progress
                        collector.emit(DownloadState.Downloading(progress))
                    }
                }
            }
        }
    }

    private companion object {
        const val BUFFER_SIZE = 8 * 1024
    }
}
