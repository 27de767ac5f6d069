/*
 * Declares the storage operations that record download history, progress and final status. Records
 * are looked up by a generated id or by the download URL.
 */
package com.valmevel.apexfetch.core

import com.valmevel.apexfetch.db.DownloadHistoryEntity
import kotlinx.coroutines.flow.Flow

interface DownloadRepository {
    fun getAllHistory(): Flow<List<DownloadHistoryEntity>>
    suspend fun getByUrl(url: String): DownloadHistoryEntity?
    fun initRecord(url: String, fileName: String, savedPath: String, totalBytes: Long): Long?
    fun updateRecord(id: Long?, url: String, fileName: String, savedPath: String, totalBytes: Long, downloadedBytes: Long, status: String)
    fun updateStatus(url: String, status: String)
    fun deleteById(id: Long)
}
