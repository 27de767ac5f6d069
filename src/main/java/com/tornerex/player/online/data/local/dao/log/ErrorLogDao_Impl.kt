/*
 * Implements ErrorLogDao directly on RoomDatabase connections. Each method prepares a SQLite
 * statement, binds 1-based parameters, steps it and closes it in finally, running inside
 * performSuspending or, for clearAllErrorLogs, performBlocking. Reads run read-only without a
 * transaction, while writes run inside a write transaction. A single insert adapter, built at
 * construction, is reused for every insert.
 */
package com.tornerex.player.online.data.local.dao.log

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.tornerex.player.online.data.local.entity.ErrorLogEntity

import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class ErrorLogDao_Impl(
  __db: RoomDatabase,
) : ErrorLogDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfErrorLogEntity: EntityInsertAdapter<ErrorLogEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfErrorLogEntity = object : EntityInsertAdapter<ErrorLogEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid, while a nonzero
      // id such as 7 replaces the existing row 7 under OR REPLACE.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `error_log_entity` (`id`,`errLog`,`dateTime`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ErrorLogEntity) {
        // Bind positions must follow the column list in createQuery: id, errLog, dateTime.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.errLog)
        statement.bindText(3, entity.dateTime)
      }
    }
  }

  public override suspend fun insertErrorLog(errorLog: ErrorLogEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfErrorLogEntity.insert(_connection, errorLog)
  }

  public override suspend fun getAllErrorLogs(): List<ErrorLogEntity> {
    val _sql: String = "SELECT * FROM error_log_entity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved by name once, before the loop; a missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfErrLog: Int = getColumnIndexOrThrow(_stmt, "errLog")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "dateTime")
        val _result: MutableList<ErrorLogEntity> = mutableListOf()
        // Each step advances one row; an empty table returns an empty list, never null.
        while (_stmt.step()) {
          val _item: ErrorLogEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpErrLog: String
          _tmpErrLog = _stmt.getText(_columnIndexOfErrLog)
          val _tmpDateTime: String
          _tmpDateTime = _stmt.getText(_columnIndexOfDateTime)
          _item = ErrorLogEntity(_tmpId,_tmpErrLog,_tmpDateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteErrorLogById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM error_log_entity WHERE id == ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs synchronously on the calling thread, unlike the other members.
   */
  public override fun clearAllErrorLogs() {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM error_log_entity"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteErrorLogsInRange(startId: Long, endId: Long): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM error_log_entity WHERE id BETWEEN ? AND ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, startId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, endId)
      _stmt.step()
      // getTotalChangedRows reads the change count of the DELETE just stepped on this connection,
      // so it has to follow step directly; a startId greater than endId matches nothing and
      // returns 0.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column maps to Long or String, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
