/*
 * Runs every SQL statement on the DownloadHistoryEntity table through the shared driver. Reads
 * return Query objects that map each row by column position 0 to 7 into a caller's mapper or a
 * DownloadHistoryEntity. Each write executes a bound statement and then calls notifyQueries with
 * the table name, which makes listening queries re-run.
 */
package com.valmevel.apexfetch.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

public class DownloadHistoryQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * SELECT * is read by position, so the column order must match the table; the !! assertions make
   * any NULL column throw while mapping.
   */
  public fun <T : Any> getAllHistory(mapper: (
    id: Long,
    url: String,
    fileName: String,
    savedPath: String,
    totalBytes: Long,
    downloadedBytes: Long,
    status: String,
    timestamp: Long,
  ) -> T): Query<T> = Query(837_671_075, arrayOf("DownloadHistoryEntity"), driver, "DownloadHistory.sq",
      "getAllHistory", "SELECT * FROM DownloadHistoryEntity ORDER BY timestamp DESC") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!
    )
  }

  public fun getAllHistory(): Query<DownloadHistoryEntity> = getAllHistory { id, url, fileName,
      savedPath, totalBytes, downloadedBytes, status, timestamp ->
    DownloadHistoryEntity(
      id,
      url,
      fileName,
      savedPath,
      totalBytes,
      downloadedBytes,
      status,
      timestamp
    )
  }

  /**
   * Uses GetByUrlQuery rather than a plain Query so the bound url is kept for every re-run.
   */
  public fun <T : Any> getByUrl(url: String, mapper: (
    id: Long,
    url: String,
    fileName: String,
    savedPath: String,
    totalBytes: Long,
    downloadedBytes: Long,
    status: String,
    timestamp: Long,
  ) -> T): Query<T> = GetByUrlQuery(url) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * The second lambda parameter is named url_ because url is already the function argument.
   */
  public fun getByUrl(url: String): Query<DownloadHistoryEntity> = getByUrl(url) { id, url_,
      fileName, savedPath, totalBytes, downloadedBytes, status, timestamp ->
    DownloadHistoryEntity(
      id,
      url_,
      fileName,
      savedPath,
      totalBytes,
      downloadedBytes,
      status,
      timestamp
    )
  }

  /**
   * Conflicting rows are replaced rather than rejected; id is nullable and bound as given, so a
   * null id leaves its value to the table definition.
   */
  public fun insertOrReplace(
    id: Long?,
    url: String,
    fileName: String,
    savedPath: String,
    totalBytes: Long,
    downloadedBytes: Long,
    status: String,
    timestamp: Long,
  ) {
    driver.execute(571_175_698,
        """
        |INSERT OR REPLACE INTO DownloadHistoryEntity(
        |    id, url, fileName, savedPath, totalBytes, downloadedBytes, status, timestamp
        |) VALUES (?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 8) {
          bindLong(0, id)
          bindString(1, url)
          bindString(2, fileName)
          bindString(3, savedPath)
          bindLong(4, totalBytes)
          bindLong(5, downloadedBytes)
          bindString(6, status)
          bindLong(7, timestamp)
        }
    // Must follow the execute so getAllHistory and getByUrl listeners re-read the changed table.
    notifyQueries(571_175_698) { emit ->
      emit("DownloadHistoryEntity")
    }
  }

  /**
   * Changes only the status of the row with this id; an unknown id updates nothing and does not
   * throw.
   */
  public fun updateStatus(status: String, id: Long) {
    driver.execute(-1_948_717_599, """UPDATE DownloadHistoryEntity SET status = ? WHERE id = ?""",
        2) {
          bindString(0, status)
          bindLong(1, id)
        }
    notifyQueries(-1_948_717_599) { emit ->
      emit("DownloadHistoryEntity")
    }
  }

  public fun deleteById(id: Long) {
    driver.execute(247_936_355, """DELETE FROM DownloadHistoryEntity WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(247_936_355) { emit ->
      emit("DownloadHistoryEntity")
    }
  }

  /**
   * Matches on url, so every row sharing that url gets the new status.
   */
  public fun updateStatusByUrl(status: String, url: String) {
    driver.execute(192_934_967, """UPDATE DownloadHistoryEntity SET status = ? WHERE url = ?""", 2)
        {
          bindString(0, status)
          bindString(1, url)
        }
    notifyQueries(192_934_967) { emit ->
      emit("DownloadHistoryEntity")
    }
  }

  /**
   * Removes every row with this url, not only one.
   */
  public fun deleteByUrl(url: String) {
    driver.execute(-903_895_513, """DELETE FROM DownloadHistoryEntity WHERE url = ?""", 1) {
          bindString(0, url)
        }
    notifyQueries(-903_895_513) { emit ->
      emit("DownloadHistoryEntity")
    }
  }

  /**
   * Holds url as a property so execute binds the same value each time the query re-runs after a
   * notification.
   */
  public inner class GetByUrlQuery<out T : Any>(
    public val url: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on the whole table, so a write for any url wakes this listener.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("DownloadHistoryEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("DownloadHistoryEntity", listener = listener)
    }

    /**
     * LIMIT 1 yields at most one row even if several share the url; with no match the cursor is
     * empty.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_590_901_416, """SELECT * FROM DownloadHistoryEntity WHERE url = ? LIMIT 1""", mapper, 1) {
      bindString(0, url)
    }

    override fun toString(): String = "DownloadHistory.sq:getByUrl"
  }
}
