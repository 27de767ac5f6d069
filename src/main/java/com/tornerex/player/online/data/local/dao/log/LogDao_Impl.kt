/*
 * Implements LogDao directly on RoomDatabase connections, in the same way as ErrorLogDao_Impl:
 * each method prepares a statement, binds 1-based parameters, steps it and closes it in finally.
 * Suspend members run in performSuspending, the blocking ones in performBlocking; reads run
 * read-only without a transaction and writes inside a write transaction.
 */
package com.tornerex.player.online.data.local.dao.log

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.tornerex.player.online.data.local.entity.LogEntity

import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class LogDao_Impl(
  __db: RoomDatabase,
) : LogDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLogEntity: EntityInsertAdapter<LogEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLogEntity = object : EntityInsertAdapter<LogEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `log_entity` (`id`,`status`,`time`,`timestamp`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LogEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.status)
        statement.bindText(3, entity.time)
        statement.bindLong(4, entity.timestamp)
      }
    }
  }

  public override suspend fun insertLog(log: LogEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLogEntity.insert(_connection, log)
  }

  public override fun getLogCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM log_entity"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteOldestEntries(count: Int) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM log_entity WHERE id IN (SELECT id FROM log_entity ORDER BY timestamp ASC LIMIT ?)"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, count.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLatestLogsLimit5(): List<LogEntity> {
    val _sql: String = "SELECT * FROM log_entity ORDER BY timestamp DESC LIMIT 5"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<LogEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LogEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item = LogEntity(_tmpId,_tmpStatus,_tmpTime,_tmpTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteOldEntries(cutoffTime: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM log_entity WHERE timestamp < ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, cutoffTime)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getLogItems(): List<LogEntity> {
    val _sql: String = "SELECT * FROM log_entity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<LogEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LogEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item = LogEntity(_tmpId,_tmpStatus,_tmpTime,_tmpTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteLogFromId(id: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM log_entity WHERE id == ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteLogEntity() {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM log_entity"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The interface's own body runs inside one write transaction.
   */
  public override fun deleteAll() {
    performBlocking(__db, false, true) { _ ->
      super@LogDao_Impl.deleteAll()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
