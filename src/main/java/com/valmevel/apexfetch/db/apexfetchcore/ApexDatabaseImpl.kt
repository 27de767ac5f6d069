/*
 * SQLDelight output for ApexDatabase: the implementation over one driver and the schema (version
 * 1) whose create step makes the DownloadHistoryEntity table that DownloadHistoryQueries reads by
 * column position.
 */
package com.valmevel.apexfetch.db.apexfetchcore

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.valmevel.apexfetch.db.ApexDatabase
import com.valmevel.apexfetch.db.DownloadHistoryQueries
import kotlin.reflect.KClass

internal fun KClass<ApexDatabase>.getSchema(): SqlSchema<QueryResult.Value<Unit>> =
    ApexDatabaseImpl.Schema

internal fun KClass<ApexDatabase>.newInstance(driver: SqlDriver): ApexDatabase =
    ApexDatabaseImpl(driver)

private class ApexDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), ApexDatabase {
  override val downloadHistoryQueries: DownloadHistoryQueries = DownloadHistoryQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE DownloadHistoryEntity (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    url TEXT NOT NULL,
          |    fileName TEXT NOT NULL,
          |    savedPath TEXT NOT NULL,
          |    totalBytes INTEGER NOT NULL,
          |    downloadedBytes INTEGER NOT NULL,
          |    status TEXT NOT NULL,
          |    timestamp INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
