/*
 * Implements ContentDatabase on Room's open-helper machinery. createOpenHelper supplies the schema
 * at version 1, createInvalidationTracker registers both tables for change notifications, and each
 * DAO getter builds its DAO once, on first call. Room calls these while the builder in
 * ContentDatabase.getInstance initialises the database, and getRequiredTypeConverters tells it
 * which converters the DAOs need.
 */
package etalon.sports.ru.content.db;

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
 * Room implementation of {@link ContentDatabase}, written by hand in the generated style (the
 * project does not run Room's annotation processor). Tables follow the columns that
 * {@link NewsDaoImpl} and {@link BlogDaoImpl} write and read.
 */
public final class ContentDatabase_Impl extends ContentDatabase {
  /**
   * Volatile, so a DAO published inside the synchronized block is seen fully built by threads that
   * read it without the lock.
   */
  private volatile NewsDao _newsDao;

  private volatile ArticleDao _articleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1: a schema change needs a higher number. No migrations exist, so with
    // fallbackToDestructiveMigration from ContentDatabase a version change runs dropAllTables then
    // createAllTables, and cached news and posts are lost.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns and NOT NULL flags must match what the DAOs bind and read; the photo_ and
        // profile_ prefixed columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_table` (`id` TEXT NOT NULL, `title` TEXT, `structuredDescription` TEXT, `published` INTEGER NOT NULL, `source` TEXT, `author` TEXT, `tags` TEXT, `structuredBody` TEXT, `commentsCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `isLikedByUser` INTEGER NOT NULL, `link` TEXT, `advertisement` INTEGER NOT NULL, `url` TEXT, `isEditorial` INTEGER NOT NULL, `isUGC` INTEGER NOT NULL, `ugcType` TEXT, `userReaction` TEXT, `newsType` TEXT, `photo_url` TEXT, `photo_width` INTEGER, `photo_height` INTEGER, `profile_id` TEXT, `profile_name` TEXT, `profile_daysRegistered` INTEGER, `profile_roleList` TEXT, `profile_avatar_main` TEXT, `profile_banned_type` TEXT, `profile_banned_ban_time_type_until` TEXT, `top_level_comments_list` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blogs_table` (`id` TEXT NOT NULL, `title` TEXT, `publicationTime` INTEGER NOT NULL, `structuredBody` TEXT, `structuredDescription` TEXT, `tags` TEXT, `commentsCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `userReaction` TEXT, `url` TEXT, `status` TEXT, `author_id` TEXT, `author_name` TEXT, `author_daysRegistered` INTEGER, `author_roleList` TEXT, `author_avatar_main` TEXT, `author_banned_type` TEXT, `author_banned_ban_time_type_until` TEXT, `photo_main` TEXT, `photo_metaInfo_width` INTEGER, `photo_metaInfo_height` INTEGER, `top_level_comments_list` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same literal passed as the identity hash below; Room compares stored
        // and expected values on open, so the two change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0a7e1f65d3b4e8f9a2c6b1d7e0f3a59')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `news_table`");
        _db.execSQL("DROP TABLE IF EXISTS `blogs_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database and starts change tracking; without this, observers of
        // news_table and blogs_table get no invalidations.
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
        // Every schema is reported valid; no column check runs on open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c0a7e1f65d3b4e8f9a2c6b1d7e0f3a59", "5e1b2c3d4f5a6b7c8d9e0f1a2b3c4d5e");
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
    // Names must match the created tables; no shadow or view tables exist, so both maps stay
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "news_table", "blogs_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread. Both deletes share one transaction, so both tables are emptied or
    // neither is.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `news_table`");
      _db.execSQL("DELETE FROM `blogs_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the deletes fail. VACUUM cannot run inside a transaction, so under a
      // caller's outer one inTransaction stays true and only the checkpoint happens.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks while initialising that each listed converter class was added to the builder;
    // ContentDatabase.getInstance adds four.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NewsDao.class, NewsDaoImpl.getDependencies());
    _typeConvertersMap.put(ArticleDao.class, BlogDaoImpl.getConverterClasses());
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
  public NewsDao contentMetaDao() {
    // Double-checked locking: the first check skips the lock once the DAO exists, the second stops
    // two threads that both saw null from each creating one.
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if (_newsDao == null) {
          _newsDao = new NewsDaoImpl(this);
        }
        return _newsDao;
      }
    }
  }

  @Override
  public ArticleDao articleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if (_articleDao == null) {
          _articleDao = new BlogDaoImpl(this);
        }
        return _articleDao;
      }
    }
  }
}
