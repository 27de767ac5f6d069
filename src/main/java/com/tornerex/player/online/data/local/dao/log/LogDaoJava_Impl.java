/*
 * Implements LogDaoJava on RoomDatabase connections, in Room's Java output: every member blocks
 * the calling thread inside DBUtil.performBlocking and runs in a write transaction. Statements are
 * closed in finally, and the single insert adapter is built once at construction.
 */
package com.tornerex.player.online.data.local.dao.log;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.tornerex.player.online.data.local.entity.LogEntity;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class LogDaoJava_Impl implements LogDaoJava {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<LogEntity> __insertAdapterOfLogEntity;

  public LogDaoJava_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLogEntity = new EntityInsertAdapter<LogEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `log_entity` (`id`,`status`,`time`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LogEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getStatus());
        statement.bindText(3, entity.getTime());
        statement.bindLong(4, entity.getTimestamp());
      }
    };
  }

  @Override
  public void insertLog(final LogEntity logs) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLogEntity.insert(_connection, logs);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      LogDaoJava.super.deleteAll();
      return null;
    });
  }

  @Override
  public void deleteLogEntity() {
    final String _sql = "DELETE FROM log_entity";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteLogFromId(final int id) {
    final String _sql = "DELETE FROM log_entity WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteOldEntries(final long cutoffTime) {
    final String _sql = "DELETE FROM log_entity WHERE timestamp < ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cutoffTime);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Empty: every column maps to long or String, so no type converters are needed.
   */
  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
