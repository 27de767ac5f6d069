/*
 * Implements ProofOfPlayDaoJava on RoomDatabase connections, in the style of ErrorLogDao_Impl.
 * Every member blocks the calling thread in performBlocking; reads run read-only without a
 * transaction, writes inside a write transaction.
 */
package com.tornerex.player.online.data.local.dao.proofofplay

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.tornerex.player.online.data.local.entity.ProofOfPlayEntity

import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class ProofOfPlayDaoJava_Impl(
  __db: RoomDatabase,
) : ProofOfPlayDaoJava {
  private val __db: RoomDatabase

  private val __insertAdapterOfProofOfPlayEntity: EntityInsertAdapter<ProofOfPlayEntity>

  private val __deleteAdapterOfProofOfPlayEntity: EntityDeleteOrUpdateAdapter<ProofOfPlayEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfProofOfPlayEntity = object : EntityInsertAdapter<ProofOfPlayEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `proofOfPlay_entity` (`statID`,`type`,`scheduleId`,`displayId`,`layoutId`,`mediaId`,`start`,`end`,`tag`,`widgetId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProofOfPlayEntity) {
        statement.bindLong(1, entity.statID.toLong())
        statement.bindText(2, entity.type)
        statement.bindLong(3, entity.scheduleId.toLong())
        statement.bindLong(4, entity.displayId.toLong())
        statement.bindLong(5, entity.layoutId.toLong())
        statement.bindLong(6, entity.mediaId.toLong())
        statement.bindText(7, entity.start)
        statement.bindText(8, entity.end)
        statement.bindText(9, entity.tag)
        statement.bindLong(10, entity.widgetId.toLong())
      }
    }
    this.__deleteAdapterOfProofOfPlayEntity = object : EntityDeleteOrUpdateAdapter<ProofOfPlayEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `proofOfPlay_entity` WHERE `statID` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ProofOfPlayEntity) {
        statement.bindLong(1, entity.statID.toLong())
      }
    }
  }

  public override fun getAll(): List<ProofOfPlayEntity> {
    val _sql: String = "SELECT * FROM proofOfPlay_entity"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfStatID: Int = getColumnIndexOrThrow(_stmt, "statID")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfScheduleId: Int = getColumnIndexOrThrow(_stmt, "scheduleId")
        val _columnIndexOfDisplayId: Int = getColumnIndexOrThrow(_stmt, "displayId")
        val _columnIndexOfLayoutId: Int = getColumnIndexOrThrow(_stmt, "layoutId")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfWidgetId: Int = getColumnIndexOrThrow(_stmt, "widgetId")
        val _result: MutableList<ProofOfPlayEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProofOfPlayEntity
          val _tmpStatID: Int
          _tmpStatID = _stmt.getLong(_columnIndexOfStatID).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpScheduleId: Int
          _tmpScheduleId = _stmt.getLong(_columnIndexOfScheduleId).toInt()
          val _tmpDisplayId: Int
          _tmpDisplayId = _stmt.getLong(_columnIndexOfDisplayId).toInt()
          val _tmpLayoutId: Int
          _tmpLayoutId = _stmt.getLong(_columnIndexOfLayoutId).toInt()
          val _tmpMediaId: Int
          _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId).toInt()
          val _tmpStart: String
          _tmpStart = _stmt.getText(_columnIndexOfStart)
          val _tmpEnd: String
          _tmpEnd = _stmt.getText(_columnIndexOfEnd)
          val _tmpTag: String
          _tmpTag = _stmt.getText(_columnIndexOfTag)
          val _tmpWidgetId: Int
          _tmpWidgetId = _stmt.getLong(_columnIndexOfWidgetId).toInt()
          _item = ProofOfPlayEntity(_tmpStatID,_tmpType,_tmpScheduleId,_tmpDisplayId,_tmpLayoutId,_tmpMediaId,_tmpStart,_tmpEnd,_tmpTag,_tmpWidgetId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getById(id: Int): ProofOfPlayEntity? {
    val _sql: String = "SELECT * FROM proofOfPlay_entity WHERE statID = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfStatID: Int = getColumnIndexOrThrow(_stmt, "statID")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfScheduleId: Int = getColumnIndexOrThrow(_stmt, "scheduleId")
        val _columnIndexOfDisplayId: Int = getColumnIndexOrThrow(_stmt, "displayId")
        val _columnIndexOfLayoutId: Int = getColumnIndexOrThrow(_stmt, "layoutId")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfWidgetId: Int = getColumnIndexOrThrow(_stmt, "widgetId")
        val _result: ProofOfPlayEntity?
        if (_stmt.step()) {
          val _tmpStatID: Int
          _tmpStatID = _stmt.getLong(_columnIndexOfStatID).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpScheduleId: Int
          _tmpScheduleId = _stmt.getLong(_columnIndexOfScheduleId).toInt()
          val _tmpDisplayId: Int
          _tmpDisplayId = _stmt.getLong(_columnIndexOfDisplayId).toInt()
          val _tmpLayoutId: Int
          _tmpLayoutId = _stmt.getLong(_columnIndexOfLayoutId).toInt()
          val _tmpMediaId: Int
          _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId).toInt()
          val _tmpStart: String
          _tmpStart = _stmt.getText(_columnIndexOfStart)
          val _tmpEnd: String
          _tmpEnd = _stmt.getText(_columnIndexOfEnd)
          val _tmpTag: String
          _tmpTag = _stmt.getText(_columnIndexOfTag)
          val _tmpWidgetId: Int
          _tmpWidgetId = _stmt.getLong(_columnIndexOfWidgetId).toInt()
          _result = ProofOfPlayEntity(_tmpStatID,_tmpType,_tmpScheduleId,_tmpDisplayId,_tmpLayoutId,_tmpMediaId,_tmpStart,_tmpEnd,_tmpTag,_tmpWidgetId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getLastThreeEntries(): List<ProofOfPlayEntity> {
    val _sql: String = "SELECT * FROM proofOfPlay_entity ORDER BY statID DESC LIMIT 3"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfStatID: Int = getColumnIndexOrThrow(_stmt, "statID")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfScheduleId: Int = getColumnIndexOrThrow(_stmt, "scheduleId")
        val _columnIndexOfDisplayId: Int = getColumnIndexOrThrow(_stmt, "displayId")
        val _columnIndexOfLayoutId: Int = getColumnIndexOrThrow(_stmt, "layoutId")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfWidgetId: Int = getColumnIndexOrThrow(_stmt, "widgetId")
        val _result: MutableList<ProofOfPlayEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProofOfPlayEntity
          val _tmpStatID: Int
          _tmpStatID = _stmt.getLong(_columnIndexOfStatID).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpScheduleId: Int
          _tmpScheduleId = _stmt.getLong(_columnIndexOfScheduleId).toInt()
          val _tmpDisplayId: Int
          _tmpDisplayId = _stmt.getLong(_columnIndexOfDisplayId).toInt()
          val _tmpLayoutId: Int
          _tmpLayoutId = _stmt.getLong(_columnIndexOfLayoutId).toInt()
          val _tmpMediaId: Int
          _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId).toInt()
          val _tmpStart: String
          _tmpStart = _stmt.getText(_columnIndexOfStart)
          val _tmpEnd: String
          _tmpEnd = _stmt.getText(_columnIndexOfEnd)
          val _tmpTag: String
          _tmpTag = _stmt.getText(_columnIndexOfTag)
          val _tmpWidgetId: Int
          _tmpWidgetId = _stmt.getLong(_columnIndexOfWidgetId).toInt()
          _item = ProofOfPlayEntity(_tmpStatID,_tmpType,_tmpScheduleId,_tmpDisplayId,_tmpLayoutId,_tmpMediaId,_tmpStart,_tmpEnd,_tmpTag,_tmpWidgetId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteProofOfPlayEntity() {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM proofOfPlay_entity"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllProofOfPlay() {
    performBlocking(__db, false, true) { _ ->
      super@ProofOfPlayDaoJava_Impl.deleteAllProofOfPlay()
    }
  }

  public override fun insert(entity: ProofOfPlayEntity): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfProofOfPlayEntity.insertAndReturnId(_connection, entity)
    _result
  }

  public override fun delete(entity: ProofOfPlayEntity) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfProofOfPlayEntity.handle(_connection, entity)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
