/*
 * Implements POPDataDao on RoomDatabase connections, in the style of ErrorLogDao_Impl: every member
 * runs in performSuspending, reads read-only without a transaction and writes inside a write
 * transaction. The Boolean status is written and read as the integers 1 and 0.
 */
package com.tornerex.player.online.data.local.dao.proofofplay

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.tornerex.player.online.data.local.entity.POPDataEntity

import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class POPDataDao_Impl(
  __db: RoomDatabase,
) : POPDataDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPOPDataEntity: EntityInsertAdapter<POPDataEntity>

  private val __deleteAdapterOfPOPDataEntity: EntityDeleteOrUpdateAdapter<POPDataEntity>

  private val __updateAdapterOfPOPDataEntity: EntityDeleteOrUpdateAdapter<POPDataEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPOPDataEntity = object : EntityInsertAdapter<POPDataEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `popdata_entity` (`id`,`data`,`timeStamp`,`status`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: POPDataEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.data)
        statement.bindText(3, entity.timeStamp)
        val _tmp: Int = if (entity.status) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    this.__deleteAdapterOfPOPDataEntity = object : EntityDeleteOrUpdateAdapter<POPDataEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `popdata_entity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: POPDataEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfPOPDataEntity = object : EntityDeleteOrUpdateAdapter<POPDataEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `popdata_entity` SET `id` = ?,`data` = ?,`timeStamp` = ?,`status` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: POPDataEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.data)
        statement.bindText(3, entity.timeStamp)
        val _tmp: Int = if (entity.status) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.id.toLong())
      }
    }
  }

  public override suspend fun getAll(): List<POPDataEntity> {
    val _sql: String = "SELECT * FROM popdata_entity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_stmt, "timeStamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: MutableList<POPDataEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: POPDataEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpData: String
          _tmpData = _stmt.getText(_columnIndexOfData)
          val _tmpTimeStamp: String
          _tmpTimeStamp = _stmt.getText(_columnIndexOfTimeStamp)
          val _tmpStatus: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfStatus).toInt()
          _tmpStatus = _tmp != 0
          _item = POPDataEntity(_tmpId,_tmpData,_tmpTimeStamp,_tmpStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getFirstRecordWithStatusFalse(): POPDataEntity? {
    val _sql: String = "SELECT * FROM popdata_entity WHERE status = 0 ORDER BY id ASC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_stmt, "timeStamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: POPDataEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpData: String
          _tmpData = _stmt.getText(_columnIndexOfData)
          val _tmpTimeStamp: String
          _tmpTimeStamp = _stmt.getText(_columnIndexOfTimeStamp)
          val _tmpStatus: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfStatus).toInt()
          _tmpStatus = _tmp != 0
          _result = POPDataEntity(_tmpId,_tmpData,_tmpTimeStamp,_tmpStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: Long): POPDataEntity? {
    val _sql: String = "SELECT * FROM popdata_entity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_stmt, "timeStamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: POPDataEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpData: String
          _tmpData = _stmt.getText(_columnIndexOfData)
          val _tmpTimeStamp: String
          _tmpTimeStamp = _stmt.getText(_columnIndexOfTimeStamp)
          val _tmpStatus: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfStatus).toInt()
          _tmpStatus = _tmp != 0
          _result = POPDataEntity(_tmpId,_tmpData,_tmpTimeStamp,_tmpStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateStatusById(id: Int, status: Boolean): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE popdata_entity SET status = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: Int = if (status) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteOldData(timestampLimit: String): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM popdata_entity WHERE status = 1 AND timestamp <= ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, timestampLimit)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun insert(entity: POPDataEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfPOPDataEntity.insertAndReturnId(_connection, entity)
    _result
  }

  public override suspend fun update(entity: POPDataEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfPOPDataEntity.handle(_connection, entity)
    _result
  }

  public override suspend fun delete(entity: POPDataEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfPOPDataEntity.handle(_connection, entity)
    _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
