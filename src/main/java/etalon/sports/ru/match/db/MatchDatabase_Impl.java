/*
 * Supplies the schema and plumbing behind MatchDatabase. It creates five tables at schema version
 * 1, registers them for change tracking, clears them on request and lazily creates one
 * MatchDaoImpl. Room calls createOpenHelper and createInvalidationTracker while initialising the
 * database. The open callback then creates or drops the tables and stores the opened connection
 * before any registered callbacks run. The same five table names appear in the create, drop,
 * tracker and delete lists, so a table added or renamed in one list has to change in all of them.
 */
package etalon.sports.ru.match.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room implementation of MatchDatabase, in the form Room's processor gives (tables from the
 * column lists MatchDaoImpl binds and reads).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchDatabase_Impl extends MatchDatabase {
  // volatile so that a repository assigned inside the lock is fully visible to a thread that reads
  // it on the unlocked fast path in matchDao.
  private volatile MatchRepository _matchRepository;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version and the two strings are the identity hashes Room stores and
    // checks on open. The CREATE statements use IF NOT EXISTS, so editing a column list does not
    // change an existing file. Only a higher version triggers the destructive fallback set in
    // build, which drops and recreates the tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Home, away and season values are flattened into prefixed columns of one row. Apart from
        // the id key, scheduledAt is the only NOT NULL column, so a row without it cannot be
        // inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_table` (`id` TEXT NOT NULL, `status` TEXT, `currentMinute` TEXT, `scheduledAt` INTEGER NOT NULL, `bettingOddList` TEXT, `home_score` INTEGER, `home_penaltyScore` INTEGER, `home_team_id` TEXT, `home_team_name` TEXT, `home_team_lastFiveList` TEXT, `home_team_logo_main` TEXT, `home_team_kit_main` TEXT, `away_score` INTEGER, `away_penaltyScore` INTEGER, `away_team_id` TEXT, `away_team_name` TEXT, `away_team_lastFiveList` TEXT, `away_team_logo_main` TEXT, `away_team_kit_main` TEXT, `season_id` TEXT, `season_name` TEXT, `season_tournament_name` TEXT, `season_tournament_countryFlag` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statistic_match_table` (`id` TEXT NOT NULL, `home_team_id` TEXT, `home_team_logo_main` TEXT, `home_team_kit_main` TEXT, `home_stat_offsides` INTEGER, `home_stat_shotsOnTarget` INTEGER, `home_stat_shotsOffTarget` INTEGER, `home_stat_cornerKicks` INTEGER, `home_stat_fouls` INTEGER, `home_stat_yellowCards` INTEGER, `home_stat_redCards` INTEGER, `home_stat_penaltiesMissed` INTEGER, `home_stat_ballPossession` INTEGER, `away_team_id` TEXT, `away_team_logo_main` TEXT, `away_team_kit_main` TEXT, `away_stat_offsides` INTEGER, `away_stat_shotsOnTarget` INTEGER, `away_stat_shotsOffTarget` INTEGER, `away_stat_cornerKicks` INTEGER, `away_stat_fouls` INTEGER, `away_stat_yellowCards` INTEGER, `away_stat_redCards` INTEGER, `away_stat_penaltiesMissed` INTEGER, `away_stat_ballPossession` INTEGER, PRIMARY KEY(`id`))");
        // Nested statistic values become statistic_-prefixed columns, while list-like values such
        // as chatMessages and statistic_events are each stored in a single TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `summary_match_table` (`id` TEXT NOT NULL, `chatMessages` TEXT, `statisticSeason` TEXT, `statistic_id` TEXT, `statistic_status` TEXT, `statistic_currentMinute` TEXT, `statistic_referees` TEXT, `statistic_scheduledAt` INTEGER, `statistic_events` TEXT, `statistic_tourMatchList` TEXT, `statistic_bettingOdds` TEXT, `statistic_venue_name` TEXT, `statistic_season_tournament_id` TEXT, `statistic_season_tournament_name` TEXT, `statistic_totalStat_stat_matches` INTEGER, `statistic_totalStat_stat_win` INTEGER, `statistic_totalStat_stat_draw` INTEGER, `statistic_totalStat_stat_loss` INTEGER, `statistic_totalStat_matches` TEXT, `statistic_home_score` INTEGER, `statistic_home_penaltyScore` INTEGER, `statistic_home_team_id` TEXT, `statistic_home_team_name` TEXT, `statistic_home_team_lastFiveList` TEXT, `statistic_home_team_type` TEXT, `statistic_home_team_logo_main` TEXT, `statistic_home_team_kit_main` TEXT, `statistic_home_stat_shotsOnTarget` INTEGER, `statistic_home_stat_shotsOffTarget` INTEGER, `statistic_home_stat_ballPossession` INTEGER, `statistic_away_score` INTEGER, `statistic_away_penaltyScore` INTEGER, `statistic_away_team_id` TEXT, `statistic_away_team_name` TEXT, `statistic_away_team_lastFiveList` TEXT, `statistic_away_team_type` TEXT, `statistic_away_team_logo_main` TEXT, `statistic_away_team_kit_main` TEXT, `statistic_away_stat_shotsOnTarget` INTEGER, `statistic_away_stat_shotsOffTarget` INTEGER, `statistic_away_stat_ballPossession` INTEGER, `statistic_tournament_round_number` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lineup_match_table` (`id` TEXT NOT NULL, `eventList` TEXT, `home_lineupList` TEXT, `home_team_id` TEXT, `home_team_name` TEXT, `home_team_type` TEXT, `home_formation_code` TEXT, `home_formation_positionLineList` TEXT, `away_lineupList` TEXT, `away_team_id` TEXT, `away_team_name` TEXT, `away_team_type` TEXT, `away_formation_code` TEXT, `away_formation_positionLineList` TEXT, PRIMARY KEY(`id`))");
        // This table has only its key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statistic_season_table` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during the destructive fallback. Every table created above must be dropped here,
        // because a table left in place would survive the IF NOT EXISTS create with its old
        // columns.
        _db.execSQL("DROP TABLE IF EXISTS `match_table`");
        _db.execSQL("DROP TABLE IF EXISTS `statistic_match_table`");
        _db.execSQL("DROP TABLE IF EXISTS `summary_match_table`");
        _db.execSQL("DROP TABLE IF EXISTS `lineup_match_table`");
        _db.execSQL("DROP TABLE IF EXISTS `statistic_season_table`");
        // Callbacks hear about the data loss only after all drops have run; the null check covers
        // a database built without callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker initialised before callbacks run, so a callback
        // that queries or observes finds a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "match_database_v1", "match_database_v1");
    // The file name comes from the builder configuration, which is the name given in build, not
    // from the hash strings above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and the tracker watches only the
    // five named tables; a write to one of them notifies observers of that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "match_table", "statistic_match_table", "summary_match_table", "lineup_match_table", "statistic_season_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so either every table is emptied or, if one fails,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `match_table`");
      _db.execSQL("DELETE FROM `statistic_match_table`");
      _db.execSQL("DELETE FROM `summary_match_table`");
      _db.execSQL("DELETE FROM `lineup_match_table`");
      _db.execSQL("DELETE FROM `statistic_season_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it happens even when a delete failed; the checkpoint writes the
      // write-ahead log back into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller already had
      // an outer transaction open and endTransaction only closed a nested level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks this map against the converter instances added in build; a required converter
    // class with no supplied instance makes initialisation fail.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MatchRepository.class, MatchDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MatchRepository matchDao() {
    // Once the repository exists, it is returned without locking. The second null check inside the
    // lock stops two threads that both saw null from each creating a repository.
    if (_matchRepository != null) {
      return _matchRepository;
    } else {
      synchronized(this) {
        if(_matchRepository == null) {
          _matchRepository = new MatchDaoImpl(this);
        }
        return _matchRepository;
      }
    }
  }
}
