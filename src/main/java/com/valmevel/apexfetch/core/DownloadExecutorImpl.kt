/*
 * Downloads a URL to a file with retry and resume. execute runs performRequest in a loop. Each
 * request checks how many bytes are already on disk, sends a ranged GET when resuming, writes
 * progress to the repository, streams the body to disk and emits Success. Any failure other than
 * cancellation waits according to the retry policy and then tries again.
 */
package com.valmevel.apexfetch.core

import com.valmevel.apexfetch.model.DownloadState
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentLength
import io.ktor.http.isSuccess
import io.ktor.utils.io.ByteReadChannel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import okio.Path

class DownloadExecutorImpl(
    private val client: HttpClient,
    private val diskManager: DiskManager,
    private val repository: DownloadRepository,
    private val retryPolicy: RetryPolicy
) : DownloadExecutor {

    override suspend fun execute(
        collector: FlowCollector<DownloadState>,
        url: String,
        path: Path,
        id: Long?
    ) {
        val fileName = path.name
        val savedPath = path.toString()
        var attempt = 0

        // The first request plus up to maxRetries retries. With maxRetries 3, a fourth failure
        // makes attempt 4, which exceeds 3, so that exception is rethrown.
        while (attempt <= retryPolicy.maxRetries) {
            try {
                performRequest(collector, url, path, fileName, savedPath, id)
                break
            } catch (e: CancellationException) {
                // CancellationException is an Exception, so it must be caught first. Otherwise a
                // cancelled coroutine would be retried as a failed attempt.
                throw e
            } catch (e: Exception) {
                attempt++
                if (attempt > retryPolicy.maxRetries) throw e
                // Connecting is emitted before each backoff wait, so collectors see the retry.
                collector.emit(DownloadState.Connecting)
                delay(retryPolicy.delayMillisFor(attempt))
            }
        }
    }

    private suspend fun performRequest(
        collector: FlowCollector<DownloadState>,
        url: String,
        path: Path,
        fileName: String,
        savedPath: String,
        id: Long?
    ) {
        // This is read again on every attempt, so a retry starts from whatever the disk manager
        // reports at that point.
        val downloadedBytes = diskManager.resolveDownloadedBytes(path)
        val isResume = downloadedBytes > 0

        client.prepareRequest {
            url(url)
            // The range is open-ended. With 5000 bytes on disk the header is "bytes=5000-".
            if (isResume) header(HttpHeaders.Range, "bytes=$downloadedBytes-")
            method = HttpMethod.Get
        }.execute { response: HttpResponse ->
            // 416: requested range lies past the end, so the file is already complete
            if (response.status.value == 416) {
                // Only the status is changed here, looked up by URL. The stored byte counts are
                // left as they were.
                repository.updateStatus(url, "SUCCESS")
                collector.emit(DownloadState.Success(savedPath))
                return@execute
            }

            if (!response.status.isSuccess()) {
                throw Exception("HTTP Error: ${response.status}")
            }

            // A server that ignores the range sends the full body, so the file starts over.
            val resumed = isResume && response.status.value == 206
            val startBytes = if (resumed) downloadedBytes else 0L

            val contentLength = response.contentLength() ?: -1L
            // When resuming, Content-Length covers only the remaining bytes. For example, 5000 on
            // disk plus 3000 remaining gives a total of 8000. The total stays -1 when the length
            // is unknown.
            val totalBytes = if (contentLength != -1L) startBytes + contentLength else -1L
            
            repository.updateRecord(id, url, fileName, savedPath, totalBytes, startBytes, "DOWNLOADING")

            val channel: ByteReadChannel = response.body()
            // This starts at the resume offset and is updated through the callback. The final
            // record then stores the count that streamToDisk last reported.
            var writtenBytes = startBytes
            
            diskManager.streamToDisk(
                collector,
                channel,
                path,
                resumed,
                startBytes,
                totalBytes,
                { writtenBytes = it }
            )

            repository.updateRecord(id, url, fileName, savedPath, totalBytes, writtenBytes, "SUCCESS")
            collector.emit(DownloadState.Success(savedPath))
        }
    }
}
