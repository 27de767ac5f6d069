/*
 * Concrete Room database behind TornerexDB: it creates, drops and validates the log_entity and
 * error_log_entity tables, tracks changes to them and returns lazily created DAOs. Room calls
 * createOpenDelegate when opening the file. The delegate then builds tables on a fresh file, drops
 * them on destructive fallback and checks the on-disk layout before use. The identity hash stored
 * in room_master_table must match the one given to the delegate, or the open fails.
 */
package com.tornerex.player.online.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.tornerex.player.online.data.local.dao.log.ErrorLogDao
import com.tornerex.player.online.data.local.dao.log.ErrorLogDao_Impl
import com.tornerex.player.online.data.local.dao.log.LogDao
import com.tornerex.player.online.data.local.dao.log.LogDaoJava
import com.tornerex.player.online.data.local.dao.log.LogDaoJava_Impl
import com.tornerex.player.online.data.local.dao.log.LogDao_Impl

import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TornerexDB_Impl : TornerexDB() {
  /**
   * Each DAO is created on first access and then shared for the life of this database instance.
   */
  private val _logDao: Lazy<LogDao> = lazy {
    LogDao_Impl(this)
  }

  private val _logDaoJava: Lazy<LogDaoJava> = lazy {
    LogDaoJava_Impl(this)
  }

  private val _errorLogDao: Lazy<ErrorLogDao> = lazy {
    ErrorLogDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 2 here must equal the @Database version. The two hashes are the current and the
    // legacy schema identity, and both are compared with what the file has stored.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "f689f21673b839cb5e94264fc4e0db40", "c23620e5f0f02192c8df28cbfb421d42") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column names, types and NOT NULL flags here must agree exactly with onValidateSchema
        // below, or a freshly created file would fail its own check.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `log_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `time` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `error_log_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `errLog` TEXT NOT NULL, `dateTime` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the schema hash so that a later open can tell whether the file matches this code.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f689f21673b839cb5e94264fc4e0db40')")
      }

      // Only the two entity tables are dropped. room_master_table stays and is overwritten when
      // createAllTables runs again.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `log_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `error_log_entity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Must run on every open so that the invalidation tracker can observe writes to the
        // tracked tables.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares each table as read from the file with the expected layout and stops at the first
      // mismatch. A broken log_entity therefore hides any error_log_entity problem, and the
      // message lists Expected and Found for that one table.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsLogEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The arguments give the name, affinity, NOT NULL flag, primary-key position (1 for id, 0
        // for the other columns) and no default value.
        _columnsLogEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsLogEntity.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsLogEntity.put("time", TableInfo.Column("time", "TEXT", true, 0, null, 1))
        _columnsLogEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            1))
        // Empty sets mean the table must have no foreign keys and no indices at all for the check
        // to pass.
        val _foreignKeysLogEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLogEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLogEntity: TableInfo = TableInfo("log_entity", _columnsLogEntity,
            _foreignKeysLogEntity, _indicesLogEntity)
        val _existingLogEntity: TableInfo = TableInfo.read(connection, "log_entity")
        if (!_infoLogEntity.equals(_existingLogEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |log_entity(com.tornerex.player.online.data.local.entity.LogEntity).
              | Expected:
              |""".trimMargin() + _infoLogEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLogEntity)
        }
        val _columnsErrorLogEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsErrorLogEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsErrorLogEntity.put("errLog", TableInfo.Column("errLog", "TEXT", true, 0, null, 1))
        _columnsErrorLogEntity.put("dateTime", TableInfo.Column("dateTime", "TEXT", true, 0, null,
            1))
        val _foreignKeysErrorLogEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesErrorLogEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoErrorLogEntity: TableInfo = TableInfo("error_log_entity", _columnsErrorLogEntity,
            _foreignKeysErrorLogEntity, _indicesErrorLogEntity)
        val _existingErrorLogEntity: TableInfo = TableInfo.read(connection, "error_log_entity")
        if (!_infoErrorLogEntity.equals(_existingErrorLogEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |error_log_entity(com.tornerex.player.online.data.local.entity.ErrorLogEntity).
              | Expected:
              |""".trimMargin() + _infoErrorLogEntity + """
              |
              | Found:
              |""".trimMargin() + _existingErrorLogEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables or views exist, so only the two real tables are watched for changes.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "log_entity", "error_log_entity")
  }

  public override fun clearAllTables() {
    // false states that no foreign keys are involved, so rows in both tables are deleted without
    // toggling foreign-key enforcement.
    super.performClear(false, "log_entity", "error_log_entity")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Room checks when the database is built that every converter a DAO needs was supplied to the
    // builder.
    _typeConvertersMap.put(LogDao::class, LogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LogDaoJava::class, LogDaoJava_Impl.getRequiredConverters())
    _typeConvertersMap.put(ErrorLogDao::class, ErrorLogDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No automatic migrations are defined, so upgrades rely on the strategy set in the builder.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Repeated calls return the same DAO object for this database instance.
   */
  public override fun logDao(): LogDao = _logDao.value

  public override fun logDaoJava(): LogDaoJava = _logDaoJava.value

  public override fun errorLogDao(): ErrorLogDao = _errorLogDao.value
}
