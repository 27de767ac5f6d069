/*
 * DownloadRepository on the SQLDelight DownloadHistoryEntity table. A record is looked up by url
 * (the first row with it); every write stamps the row with the current time.
 */
package com.valmevel.apexfetch.core

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.valmevel.apexfetch.db.DownloadHistoryEntity
import com.valmevel.apexfetch.db.DownloadHistoryQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class DownloadRepositoryImpl(private val queries: DownloadHistoryQueries) : DownloadRepository {

    override fun getAllHistory(): Flow<List<DownloadHistoryEntity>> =
        queries.getAllHistory().asFlow().mapToList(Dispatchers.IO)

    override suspend fun getByUrl(url: String): DownloadHistoryEntity? = withContext(Dispatchers.IO) {
        queries.getByUrl(url).executeAsOneOrNull()
    }

    /**
     * Inserts a PENDING row with nothing downloaded yet and returns the id SQLite gave it.
     */
    override fun initRecord(url: String, fileName: String, savedPath: String, totalBytes: Long): Long? =
        queries.transactionWithResult {
            queries.insertOrReplace(null, url, fileName, savedPath, totalBytes, 0L, "PENDING", System.currentTimeMillis())
            queries.getByUrl(url).executeAsOneOrNull()?.id
        }

    override fun updateRecord(
        id: Long?,
        url: String,
        fileName: String,
        savedPath: String,
        totalBytes: Long,
        downloadedBytes: Long,
        status: String
    ) {
        queries.insertOrReplace(id, url, fileName, savedPath, totalBytes, downloadedBytes, status, System.currentTimeMillis())
    }

    override fun updateStatus(url: String, status: String) {
        queries.updateStatusByUrl(status, url)
    }

    override fun deleteById(id: Long) {
        queries.deleteById(id)
    }
}
