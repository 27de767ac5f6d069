/*
 * Entry point to the download history database: the companion hands out the schema for driver
 * creation and builds an instance from a driver, both resolved through the getSchema and
 * newInstance extensions.
 */
package com.valmevel.apexfetch.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.valmevel.apexfetch.db.apexfetchcore.getSchema
import com.valmevel.apexfetch.db.apexfetchcore.newInstance

public interface ApexDatabase : Transacter {
  public val downloadHistoryQueries: DownloadHistoryQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = ApexDatabase::class.getSchema()

    public operator fun invoke(driver: SqlDriver): ApexDatabase =
        ApexDatabase::class.newInstance(driver)
  }
}
