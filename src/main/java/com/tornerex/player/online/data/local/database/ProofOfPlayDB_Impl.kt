/*
 * Backs the ProofOfPlayDB Room database with two tables, proofOfPlay_entity and popdata_entity, at
 * schema version 1. Room asks this class for an open delegate, which creates or drops the tables,
 * checks that the on-disk columns match the expected ones, and starts change tracking when a
 * connection opens. The three DAO implementations are built lazily on first request and then
 * reused, and each one receives this database instance. The same two table names appear in the
 * create, drop, validate, tracker and clear steps, so adding a table means updating all of them
 * together.
 */
package com.tornerex.player.online.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.tornerex.player.online.data.local.dao.proofofplay.POPDataDao
import com.tornerex.player.online.data.local.dao.proofofplay.POPDataDao_Impl
import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDao
import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDaoJava
import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDaoJava_Impl
import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDao_Impl
import kotlin.reflect.KClass

internal class ProofOfPlayDB_Impl : ProofOfPlayDB() {
  /**
   * Each DAO is created once, on first access, through lazy; its default mode is synchronized, so
   * concurrent callers get the same instance.
   */
  private val _proofOfPlayDao: Lazy<ProofOfPlayDao> = lazy {
    ProofOfPlayDao_Impl(this)
  }

  private val _proofOfPlayDaoJava: Lazy<ProofOfPlayDaoJava> = lazy {
    ProofOfPlayDaoJava_Impl(this)
  }

  private val _pOPDataDao: Lazy<POPDataDao> = lazy {
    POPDataDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash string is the same value that createAllTables writes into room_master_table,
    // so the two must always change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "ac62ff778a15d61ca4adfe8d293f30bd", "16035a89ab5c87b5c3c39cb741a8f7c6") {
      override fun createAllTables(connection: SQLiteConnection) {
        // statID is AUTOINCREMENT, so SQLite never reuses the id of a deleted row; start and end
        // are stored as TEXT, not as numeric times.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `proofOfPlay_entity` (`statID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `scheduleId` INTEGER NOT NULL, `displayId` INTEGER NOT NULL, `layoutId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `tag` TEXT NOT NULL, `widgetId` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `popdata_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL, `timeStamp` TEXT NOT NULL, `status` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row for this id, so running this again overwrites the
        // stored hash instead of adding a duplicate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac62ff778a15d61ca4adfe8d293f30bd')")
      }

      // Only the two entity tables are dropped; room_master_table is left in place.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `proofOfPlay_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `popdata_entity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts change tracking on every open, so observers of either table are told about writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes full-text-search sync triggers before migrations run; both tables here are created
      // as plain tables.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected layout of each table and compares it with what the connection reports.
      // The first mismatch returns a failed result whose message shows both layouts, and the
      // second table is then not checked.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsProofOfPlayEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the primary key position, 1 for statID and 0 for every other
        // column; true marks the column as NOT NULL, matching the CREATE TABLE statement.
        _columnsProofOfPlayEntity.put("statID", TableInfo.Column("statID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProofOfPlayEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProofOfPlayEntity.put("scheduleId", TableInfo.Column("scheduleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProofOfPlayEntity.put("displayId", TableInfo.Column("displayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProofOfPlayEntity.put("layoutId", TableInfo.Column("layoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProofOfPlayEntity.put("mediaId", TableInfo.Column("mediaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProofOfPlayEntity.put("start", TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProofOfPlayEntity.put("end", TableInfo.Column("end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProofOfPlayEntity.put("tag", TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProofOfPlayEntity.put("widgetId", TableInfo.Column("widgetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProofOfPlayEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProofOfPlayEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProofOfPlayEntity: TableInfo = TableInfo("proofOfPlay_entity", _columnsProofOfPlayEntity, _foreignKeysProofOfPlayEntity, _indicesProofOfPlayEntity)
        // Reads the live schema of the table from the open connection, and the equality check
        // below compares it with the expected layout.
        val _existingProofOfPlayEntity: TableInfo = read(connection, "proofOfPlay_entity")
        if (!_infoProofOfPlayEntity.equals(_existingProofOfPlayEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |proofOfPlay_entity(com.tornerex.player.online.data.local.entity.ProofOfPlayEntity).
              | Expected:
              |""".trimMargin() + _infoProofOfPlayEntity + """
              |
              | Found:
              |""".trimMargin() + _existingProofOfPlayEntity)
        }
        val _columnsPopdataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPopdataEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopdataEntity.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopdataEntity.put("timeStamp", TableInfo.Column("timeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopdataEntity.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPopdataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPopdataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPopdataEntity: TableInfo = TableInfo("popdata_entity", _columnsPopdataEntity, _foreignKeysPopdataEntity, _indicesPopdataEntity)
        val _existingPopdataEntity: TableInfo = read(connection, "popdata_entity")
        if (!_infoPopdataEntity.equals(_existingPopdataEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |popdata_entity(com.tornerex.player.online.data.local.entity.POPDataEntity).
              | Expected:
              |""".trimMargin() + _infoPopdataEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPopdataEntity)
        }
        // Reached only when both tables match exactly, including their empty foreign key and index
        // sets.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow tables or views, so only the two named tables are observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "proofOfPlay_entity", "popdata_entity")
  }

  public override fun clearAllTables() {
    // The false flag is consistent with the empty foreign key sets declared during validation.
    super.performClear(false, "proofOfPlay_entity", "popdata_entity")
  }

  /**
   * Lists, for each DAO interface, the converter classes that its implementation reports through
   * getRequiredConverters.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ProofOfPlayDao::class, ProofOfPlayDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProofOfPlayDaoJava::class, ProofOfPlayDaoJava_Impl.getRequiredConverters())
    _typeConvertersMap.put(POPDataDao::class, POPDataDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared, so this method and
   * createAutoMigrations both return empty collections.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * These accessors return the lazily built DAOs, so only the first call to each one pays the
   * construction cost.
   */
  public override fun proofOfPlay(): ProofOfPlayDao = _proofOfPlayDao.value

  public override fun proofOfPlayJava(): ProofOfPlayDaoJava = _proofOfPlayDaoJava.value

  public override fun popData(): POPDataDao = _pOPDataDao.value
}
