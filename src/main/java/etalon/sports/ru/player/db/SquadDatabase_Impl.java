/*
 * Supplies Room with what SquadDatabase needs at runtime. createOpenHelper creates both tables on
 * a fresh file, the invalidation tracker watches them, and each DAO getter builds its DAO once on
 * first use. clearAllTables empties both tables. getRequiredTypeConverters tells Room which
 * converter classes each DAO needs, so the converters given to the builder must cover those lists.
 */
package etalon.sports.ru.player.db;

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
 * Room implementation of {@link SquadDatabase}, written by hand in the generated style (the
 * project does not run Room's annotation processor). Tables follow the columns that
 * {@link PlayerDaoImpl} and {@link TeamDaoImpl} write and read.
 */
public final class SquadDatabase_Impl extends SquadDatabase {
  /**
   * Created lazily by playerDao(). Volatile, so the unlocked first read sees a fully constructed
   * object.
   */
  private volatile PlayerDao _playerDao;

  private volatile SquadDao _squadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In both tables `id` is the only NOT NULL column and the primary key, so each id occupies
        // at most one row. Every other column may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `player_table` (`id` TEXT NOT NULL, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `position` TEXT, `dateOfBirth` TEXT, `nationality` TEXT, `stat` TEXT, `lastMatches` TEXT, `careers` TEXT, `statByYearTeam` TEXT, `avatar_main` TEXT, `picture_main` TEXT, `totalStat_matchesPlayed` INTEGER, `totalStat_goalsScored` INTEGER, `totalStat_assists` INTEGER, `totalStat_cleanSheet` INTEGER, `totalStat_avgGoalsConceded` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_table` (`id` TEXT NOT NULL, `career_jerseyNumber` TEXT, `career_team_id` TEXT, `career_team_name` TEXT, `career_team_type` TEXT, `career_team_logo_main` TEXT, `career_team_kit_main` TEXT, `career_team_loan_in_id` TEXT, `career_team_loan_in_name` TEXT, `career_team_loan_out_id` TEXT, `career_team_loan_out_name` TEXT, `career_player_id` TEXT, `career_player_name` TEXT, `career_player_firstName` TEXT, `career_player_lastName` TEXT, `career_player_position` TEXT, `career_player_avatar_main` TEXT, `stat_matchesPlayed` INTEGER, `stat_goalsScored` INTEGER, `stat_assists` INTEGER, `stat_avgGoalsConceded` INTEGER, `stat_cleanSheet` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into the fixed row 42. It equals the first hash handed to
        // RoomOpenHelper below. Room compares the stored value with that pair each time the file
        // opens and refuses a file whose hash matches neither.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d2f0c9b1e4a4c6b8e3f5a1d9c2b7e40')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room recreates the schema, as in a destructive migration. The following
        // createAllTables restores both tables empty.
        _db.execSQL("DROP TABLE IF EXISTS `player_table`");
        _db.execSQL("DROP TABLE IF EXISTS `team_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Hands the opened database to the base class and starts invalidation tracking, so
        // observers of player_table and team_table hear about writes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Accepts any existing schema because no columns are compared. The CREATE statements above
        // therefore alone define the table layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7d2f0c9b1e4a4c6b8e3f5a1d9c2b7e40", "3b8e1f6a2c9d4e7f0a5b2c8d1e6f9a34");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are tracked, so observers registered on either one are told after a write
    // commits.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "player_table", "team_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `player_table`");
      _db.execSQL("DELETE FROM `team_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, the WAL checkpoint copies pending pages into the main file and
      // VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped while a
      // caller's transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that each listed converter class was added with addTypeConverter, and throws if
    // one is missing.
    _typeConvertersMap.put(PlayerDao.class, PlayerDaoImpl.getConverterClasses());
    _typeConvertersMap.put(SquadDao.class, TeamDaoImpl.requiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public PlayerDao playerDao() {
    // Double-checked creation: the first caller builds PlayerDaoImpl under the lock, and later
    // calls return the same object without locking.
    if (_playerDao != null) {
      return _playerDao;
    } else {
      synchronized(this) {
        if (_playerDao == null) {
          _playerDao = new PlayerDaoImpl(this);
        }
        return _playerDao;
      }
    }
  }

  @Override
  public SquadDao squadDao() {
    if (_squadDao != null) {
      return _squadDao;
    } else {
      synchronized(this) {
        if (_squadDao == null) {
          _squadDao = new TeamDaoImpl(this);
        }
        return _squadDao;
      }
    }
  }
}
