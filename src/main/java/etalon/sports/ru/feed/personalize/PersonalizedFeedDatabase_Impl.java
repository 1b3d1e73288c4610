/*
 * Builds the SQLite side of PersonalizedFeedDatabase. createOpenHelper creates the single table,
 * drops it on a destructive migration and runs the open callbacks. createInvalidationTracker
 * watches that table, clearAllTables empties it, and getPersonalizedFeedDao hands out one
 * TagsDaoImpl per database instance. The schema version is 1, so a stored database at another
 * version goes through Room's migration path, which the builder sets to destructive.
 */
package etalon.sports.ru.feed.personalize;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room implementation of PersonalizedFeedDatabase, in the form Room's processor gives (the table
 * from the columns TagsDaoImpl binds and reads).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalizedFeedDatabase_Impl extends PersonalizedFeedDatabase {
  private volatile PersonalizedFeedDao _personalizedFeedDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The two strings that follow the delegate are what Room stores and compares
    // as the schema identity when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the NOT NULL primary key, so a second row with the same id conflicts with the
        // first. selected cannot be null; every other column may be.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags_table` (`id` TEXT NOT NULL, `title` TEXT, `smallName` TEXT, `image` TEXT, `type` TEXT, `selected` INTEGER NOT NULL, `countryName` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tags_table`");
        // Registered callbacks hear about the destructive migration only after the table has been
        // dropped.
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
        // mDatabase is set before the invalidation tracker is initialized and before the callbacks
        // run, so both see the database that is now open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "personalized_feed_database_v1", "personalized_feed_database_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches tags_table only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tags_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tags_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint runs. VACUUM runs only when no outer
      // transaction is open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The type converters the DAO needs are whatever TagsDaoImpl.dependencies() returns.
    _typeConvertersMap.put(PersonalizedFeedDao.class, TagsDaoImpl.dependencies());
    return _typeConvertersMap;
  }

  @Override
  public PersonalizedFeedDao getPersonalizedFeedDao() {
    // The volatile field is first read without the lock. It is checked again inside synchronized,
    // so two threads racing here still create a single TagsDaoImpl.
    if (_personalizedFeedDao != null) {
      return _personalizedFeedDao;
    } else {
      synchronized(this) {
        if(_personalizedFeedDao == null) {
          _personalizedFeedDao = new TagsDaoImpl(this);
        }
        return _personalizedFeedDao;
      }
    }
  }
}
