/*
 * Implements the standings database against Room's hooks: an open helper that creates, drops and
 * opens team_standing_table, an invalidation tracker on that table, a clearing routine, and a
 * lazily built StandingStore. Room calls createOpenHelper and createInvalidationTracker while the
 * builder from StandingDatabase.create initialises the instance. standingStore then hands one
 * StandingDao to every caller. The identity hash written to room_master_table must equal the first
 * hash passed to RoomOpenHelper, or opening the file throws.
 */
package etalon.sports.ru.standing.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of {@link StandingDatabase}, written by hand in the generated style (the
 * project does not run Room's annotation processor). The table follows the columns that
 * {@link StandingDao} writes and reads.
 */
public final class StandingDatabase_Impl extends StandingDatabase {
  /**
   * Built lazily in standingStore; volatile, so the unlocked null check sees a fully constructed
   * instance.
   */
  private volatile StandingStore _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version. A file with another version goes to migration, and
    // since no migrations are registered, the destructive fallback recreates it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // idSeason is the primary key, so there is one row per season; the three list columns are
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_standing_table` (`idSeason` TEXT NOT NULL, `totalList` TEXT, `homeList` TEXT, `awayList` TEXT, PRIMARY KEY(`idSeason`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps its identity row under key 42; this hash must match the first hash given to
        // RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76e2bdc5bdec55e8a326b612a6af1335')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table; createAllTables rewrites the room_master_table row
        // afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `team_standing_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened handle for RoomDatabase and starts invalidation tracking before any
        // query runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // This schema creates no FTS tables, so this schema adds no sync triggers for the call to
        // remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Returns a passing result without reading the table's columns, so opening an existing
        // file checks only the identity hash.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "76e2bdc5bdec55e8a326b612a6af1335", "96c23f669c498ae63a58bb17839b5cd5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The open-helper factory from the builder configuration decides which SQLite helper backs the
    // database.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only team_standing_table is observed; there are no views or shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "team_standing_table");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries were allowed in the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `team_standing_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL checkpoint moves the deletions into the main file.
      // VACUUM, which SQLite refuses inside a transaction, then runs only when no outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room that StandingStore needs the converter classes StandingDao lists. Room's build
    // fails unless StandingDatabase.create supplies a matching instance through addTypeConverter.
    _typeConvertersMap.put(StandingStore.class, StandingDao.converterClasses());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations; version changes rely on the destructive fallback.
    return Arrays.asList();
  }

  @Override
  public StandingStore standingStore() {
    // Double-checked locking: once the store is built, the fast path skips the lock, and the
    // second check inside stops two threads from each creating a StandingDao.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if (_dao == null) {
          _dao = new StandingDao(this);
        }
        return _dao;
      }
    }
  }
}
