/*
 * Supplies the Room database behind CommentDatabase: it creates, drops and clears the two comment
 * tables and hands out the single CommentDaoImpl that reads and writes them. Room calls
 * createOpenHelper when the database is first opened; the open callback creates tables, passes the
 * opened handle to the invalidation tracker, and forwards create, open and destructive-migration
 * events to any registered callbacks. getRequiredTypeConverters tells Room that the DAO needs the
 * converters CommentDaoImpl lists, which CommentDatabase.getInstance supplies through
 * addTypeConverter. The DAO is created lazily and then shared by every caller.
 */
package etalon.sports.ru.comment.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room implementation of CommentDatabase, in the form Room's processor gives (the tables from the
 * columns CommentDaoImpl binds and reads).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentDatabase_Impl extends CommentDatabase {
  private volatile CommentRepository _commentRepository;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the two strings are the identity hashes RoomOpenHelper stores in the
    // database and compares on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Top-level comments: nullable user_* columns hold the embedded author, child_thread_list
        // and parent_object_* the thread and the object the comment belongs to; id is the primary
        // key, so one row per comment id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comment_table` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `objectType` TEXT NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `threadId` TEXT, `threadCommentsCount` INTEGER NOT NULL, `userReaction` TEXT, `isEdited` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `user_id` TEXT, `user_name` TEXT, `user_daysRegistered` INTEGER, `user_roleList` TEXT, `user_avatar_main` TEXT, `user_banned_type` TEXT, `user_banned_ban_time_type_until` TEXT, `child_thread_list` TEXT, `parent_object_id` TEXT, `parent_object_title` TEXT, `parent_object_type` TEXT, PRIMARY KEY(`id`))");
        // Replies: threadId and userReaction are NOT NULL here, unlike in comment_table, and
        // author columns use the child_user_ prefix, so the DAO must bind non-null values for both
        // when writing a reply.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `child_comment_table` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `objectType` TEXT NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `threadId` TEXT NOT NULL, `userReaction` TEXT NOT NULL, `isEdited` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `child_user_id` TEXT, `child_user_name` TEXT, `child_user_daysRegistered` INTEGER, `child_user_roleList` TEXT, `child_user_avatar_main` TEXT, `child_user_banned_type` TEXT, `child_user_banned_ban_time_type_until` TEXT, `parent_id` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `comment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `child_comment_table`");
        // With fallbackToDestructiveMigration set in getInstance, this drop runs on a version
        // change and the registered callbacks hear about it after both tables are gone.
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
        // mDatabase must be set and the tracker initialised before user onOpen callbacks run, so a
        // callback that queries or observes sees a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "comment_database_v1", "comment_database_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    // No shadow tables or views; observers of either comment table are notified when a write
    // touches it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "comment_table","child_comment_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `comment_table`");
      _db.execSQL("DELETE FROM `child_comment_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends, even when the deletes failed;
      // VACUUM is skipped while a caller's outer transaction is still open, for example when
      // clearAllTables runs inside runInTransaction, because VACUUM cannot run within one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter class listed for CommentRepository was passed to the
    // builder and fails the build otherwise.
    _typeConvertersMap.put(CommentRepository.class, CommentDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CommentRepository commentRepository() {
    // Double-checked creation on the volatile field: the fast path skips locking once the DAO
    // exists, and the second check inside the lock stops two threads from each building one.
    if (_commentRepository != null) {
      return _commentRepository;
    } else {
      synchronized(this) {
        if(_commentRepository == null) {
          _commentRepository = new CommentDaoImpl(this);
        }
        return _commentRepository;
      }
    }
  }
}
