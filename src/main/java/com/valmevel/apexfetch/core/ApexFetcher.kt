/*
 * Front of the downloader: download(url, path) gives a cold flow of DownloadState for one file and
 * cancel(url, path) stops it. A url with a history row continues from whatever part of the file
 * is on disk (a ranged request); a url without one starts clean, with a new row. Requests retry
 * under the retry policy; when they give up the row is marked FAILED and Error is emitted.
 */
package com.valmevel.apexfetch.core

import com.valmevel.apexfetch.db.ApexDatabase
import com.valmevel.apexfetch.model.DownloadState
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.job
import okio.FileSystem
import okio.Path

class ApexFetcher(
    apexDatabase: ApexDatabase,
    client: HttpClient = HttpClient(OkHttp),
    retryPolicy: RetryPolicy = ExponentialBackoffPolicy()
) {
    private val repository: DownloadRepository = DownloadRepositoryImpl(apexDatabase.downloadHistoryQueries)
    private val executor: DownloadExecutor = DownloadExecutorImpl(client, DiskManager(), repository, retryPolicy)
    private val jobTracker = JobTracker()

    fun download(url: String, path: Path): Flow<DownloadState> = flow {
        jobTracker.register(url, currentCoroutineContext().job)
        try {
            emit(DownloadState.Connecting)
            val record = repository.getByUrl(url)
            val id = if (record != null) {
                record.id
            } else {
                // A file without a history row is not a download of ours to continue.
                FileSystem.SYSTEM.delete(path)
                repository.initRecord(url, path.name, path.toString(), -1L)
            }
            executor.execute(this, url, path, id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            repository.updateStatus(url, "FAILED")
            emit(DownloadState.Error(e))
        } finally {
            jobTracker.remove(url)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Cancels the running download of url; the part already in path stays for a later resume.
     */
    fun cancel(url: String, path: Path) {
        jobTracker.cancel(url)
        jobTracker.remove(url)
    }
}
