/*
 * Holds one row of the DownloadHistoryEntity table, with fields in the column order the queries
 * read them.
 */
package com.valmevel.apexfetch.db

public data class DownloadHistoryEntity(
  public val id: Long,
  public val url: String,
  public val fileName: String,
  public val savedPath: String,
  public val totalBytes: Long,
  public val downloadedBytes: Long,
  public val status: String,
  public val timestamp: Long,
)
