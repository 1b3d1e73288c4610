/*
 * Supplies Room with what ChatDatabase needs at runtime: the SQL that creates, drops and clears
 * the two chat tables, an invalidation tracker over them, the converters ChatDaoImpl requires, and
 * a single lazily built ChatDaoImpl. createOpenHelper wraps a RoomOpenHelper delegate. Room calls
 * it to create the tables on first open and to forward create, open and destructive-migration
 * events to any registered callbacks. clearAllTables deletes every row in one transaction and then
 * compacts the file.
 */
package etalon.sports.ru.chat.data.db;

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
 * Room implementation of ChatDatabase, in the form Room's processor gives (tables from the
 * column lists ChatDaoImpl binds and reads).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {
  // volatile, so the double-checked creation in chatDao publishes a fully built ChatDaoImpl to
  // other threads.
  private volatile ChatDao _chatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Declares schema version 1; RoomOpenHelper compares the two identity strings passed below
    // with the hash stored in the database file to detect a schema that does not match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The user_ and parent_ column groups flatten the author, the parent message and the
        // parent's author into one row. The parent columns, including parent_time, are nullable,
        // so a message without a parent stores NULLs there, while the message's own time is NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_table` (`id` TEXT NOT NULL, `chatId` TEXT, `text` TEXT, `time` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `userReaction` TEXT, `isEdited` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `chatTitle` TEXT, `user_id` TEXT, `user_name` TEXT, `user_daysRegistered` INTEGER, `user_roleList` TEXT, `user_avatar_main` TEXT, `user_banned_type` TEXT, `user_banned_ban_time_type_until` TEXT, `parent_id` TEXT, `parent_chatId` TEXT, `parent_text` TEXT, `parent_time` INTEGER, `parent_isEdited` INTEGER, `parent_isDeleted` INTEGER, `parent_user_id` TEXT, `parent_user_name` TEXT, `parent_user_daysRegistered` INTEGER, `parent_user_roleList` TEXT, `parent_user_avatar_main` TEXT, `parent_user_banned_type` TEXT, `parent_user_banned_ban_time_type_until` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_room_table` (`id` TEXT NOT NULL, `title` TEXT, `pin` INTEGER NOT NULL, `hasNewMessage` INTEGER NOT NULL, `messages_list` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the destructive migration set in ChatDatabase.create rebuilds the schema; the
        // callbacks are told after both tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `chat_table`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_room_table`");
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
        // Stores the open database and starts change tracking on it before any callback's onOpen
        // runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "chat_database_v1", "chat_database_v1");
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
    // Only these two tables are watched; with no shadow tables or views, both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_table", "chat_room_table");
  }

  @Override
  public void clearAllTables() {
    // Refused on the main thread, because the deletes, the checkpoint and VACUUM all block on
    // disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat_table`");
      _db.execSQL("DELETE FROM `chat_room_table`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run after the transaction ends, even if a DELETE threw. SQLite
      // cannot VACUUM inside a transaction, so VACUUM runs only when no outer transaction is still
      // open on this connection.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps ChatDao to the converter classes that ChatDaoImpl declares, so Room can check they were
    // supplied through addTypeConverter, as ChatDatabase.create does.
    _typeConvertersMap.put(ChatDao.class, ChatDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ChatDao chatDao() {
    // This path skips the lock; the second null check inside the lock keeps two threads from both
    // building a ChatDaoImpl.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDaoImpl(this);
        }
        return _chatDao;
      }
    }
  }
}
