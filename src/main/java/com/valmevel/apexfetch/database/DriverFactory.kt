/*
 * Opens the SQLite file apexfetch.db through SQLDelight, creating or upgrading it with the
 * ApexDatabase schema.
 */
package com.valmevel.apexfetch.database

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.valmevel.apexfetch.db.ApexDatabase

class DriverFactory(private val context: Context) {
    fun createDriver(): SqlDriver {
        return AndroidSqliteDriver(
            schema = ApexDatabase.Companion.Schema,
            context = context,
            name = "apexfetch.db"
        )
    }
}
