/*
 * Stores comments for a news item or another object in SQLite through Room, and reads them back as
 * RxJava Singles in four orders: by likes, oldest first, newest first, and a likes-ordered
 * continuation. On write, each CommentEntity is flattened into one comment_table row. Its nested
 * user, avatar, ban and parent object become prefixed columns, its enums become their constant
 * names, and its role list and child thread list become strings through two converters. On read,
 * each query maps every cursor row back into nested objects and creates a nested object only when
 * at least one of its columns is non-null. The enum helpers and both converters serve the write
 * path and the read path, so the text one side writes must be text the other side accepts.
 */
package etalon.sports.ru.comment.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.comment.ChildCommentEntity;
import app.comment.ChildCommentListEntity;
import app.comment.CommentEntity;
import app.comment.ParentComment;
import app.user.entity.AvatarEntity;
import app.user.entity.BanEntity;
import app.user.entity.BanTimeTypeEntity;
import app.user.entity.UserEntity;
import app.user.entity.UserRole2;

import etalon.sports.ru.ObjectType;
import etalon.sports.ru.ParentObject;
import reaction.UserReaction;
import etalon.sports.ru.user.db.RoleListJson;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CommentRepository over a single RoomDatabase. The constructor builds the insert
 * adapters and delete statements once, and every read method then builds its own RoomSQLiteQuery
 * each time it is called.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentDaoImpl implements CommentRepository {
  // The one database that all adapters, shared statements, queries, transactions and the
  // type-converter lookup go through.
  private final RoomDatabase database;

  // Writes CommentEntity rows into comment_table with INSERT OR REPLACE, and is the adapter that
  // saveCommentList drives.
  private final EntityInsertionAdapter<CommentEntity> commentInsertionAdapter;

  // Writes ChildCommentEntity rows into child_comment_table with its own column layout, which
  // differs from the comment_table layout.
  private final EntityInsertionAdapter<ChildCommentEntity> childCommentInsertionAdapter;

  // Holds a DELETE of comment_table rows by newsId. SharedSQLiteStatement lets repeated uses share
  // one compiled statement instead of preparing a new one each time.
  private final SharedSQLiteStatement deleteCommentsByNewsStatement;

  // The same shared DELETE-by-newsId statement, applied to child_comment_table.
  private final SharedSQLiteStatement deleteChildCommentsByNewsStatement;

  // Turns a list of ChildCommentEntity into one string for the child_thread_list column and back
  // again. It is created here directly, unlike the role converter, which comes from the database.
  private final CommentListSerializer childCommentConverter = new CommentListSerializer();

  // Starts as null and is filled on first use by getUserConverter. Always read it through that
  // method, never through this field, or the first bind or read may see null.
  private RoleListJson userConverter;

  // Only builds the adapter and statement objects against the given database and runs no SQL. Each
  // createQuery below supplies the SQL text that Room prepares when the statement is needed.
  public CommentDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Binds placeholder positions in exactly the column order of the INSERT below, so any column
    // added or moved must change the SQL and every bind index together.
    this.commentInsertionAdapter = new EntityInsertionAdapter<CommentEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when a row's key conflicts with an existing row, the old
        // row is deleted and the new one written, so saving the same comment again overwrites it.
        // There are 22 placeholders: 1–11 for own fields, 12–18 for the embedded user, 19 for the
        // child thread and 20–22 for the parent object.
        return "INSERT OR REPLACE INTO "
            + "`comment_table` (`id`,`newsId`,`objectType`,`time`,`text`,`likesCount`,`threadId`"
            + ",`threadCommentsCount`,`userReaction`,`isEdited`,`isDeleted`,`user_id`,`user_name`"
            + ",`user_daysRegistered`,`user_roleList`,`user_avatar_main`,`user_banned_type`"
            + ",`user_banned_ban_time_type_until`,`child_thread_list`,`parent_object_id`"
            + ",`parent_object_title`,`parent_object_type`) VALUES "
            + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Nullable strings go through bindNull explicitly because Android's bindString rejects a
      // null value. Primitive fields (time, likesCount, threadCommentsCount, booleans,
      // daysRegistered) are always bound as numbers.
      @Override
      public void bind(final SupportSQLiteStatement stmt, CommentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNewsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNewsId());
        }
        if (value.getObjectType() == null) {
          stmt.bindNull(3);
        } else {
          // Stores the enum as its constant name through objectTypeToString, which
          // stringToObjectType reads back. For example, NEWS is written as the text NEWS.
          stmt.bindString(3, objectTypeToString(value.getObjectType()));
        }
        // time is bound as a long with no null handling, so it always holds a number that the read
        // queries' time comparisons can use.
        stmt.bindLong(4, value.getTime());
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        stmt.bindLong(6, value.getLikesCount());
        if (value.getThreadId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThreadId());
        }
        stmt.bindLong(8, value.getThreadCommentsCount());
        if (value.getUserReaction() == null) {
          stmt.bindNull(9);
        } else {
          // Stores the reaction as its constant name, such as LIKE. stringToReaction must accept
          // every name written here.
          stmt.bindString(9, reactionToString(value.getUserReaction()));
        }
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false. The readers treat any
        // non-zero value as true.
        _tmp = value.isEdited() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // The user is embedded as seven columns (12–18). A null user binds NULL to all seven,
        // which is exactly the case the readers detect to return a null user.
        final UserEntity _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUser.getId());
          }
          if (_tmpUser.getName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUser.getName());
          }
          // daysRegistered is an int and always bound when a user exists. Column 14 is then never
          // NULL, so any non-null user written here is rebuilt as a non-null user on read.
          stmt.bindLong(14, _tmpUser.getDaysRegistered());
          final String _tmp_2;
          // The role list becomes a string through RoleListJson, fetched lazily from the database.
          // If the converter returns null, column 15 gets NULL.
          _tmp_2 = getUserConverter().toJson(_tmpUser.getRoleList());
          if (_tmp_2 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_2);
          }
          // Only the avatar's main value is stored. A null avatar and an avatar whose main is null
          // both give NULL in column 16, and the readers turn either case into a null avatar.
          final AvatarEntity _tmpAvatar = _tmpUser.getAvatar();
          if (_tmpAvatar != null) {
            if (_tmpAvatar.getMain() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpAvatar.getMain());
            }
          } else {
            stmt.bindNull(16);
          }
          // The ban spans two levels: type goes in column 17 and the nested value's until goes in
          // column 18. A null ban, or a ban whose type and until are both null, reads back as a
          // null ban.
          final BanEntity _tmpBanned = _tmpUser.getBanned();
          if (_tmpBanned != null) {
            if (_tmpBanned.getType() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpBanned.getType());
            }
            // A ban whose value is null, or whose value has a null until, leaves column 18 NULL.
            // On read, that ban comes back with a null value, even if a value object existed when
            // it was written.
            final BanTimeTypeEntity _tmpBanTimeType = _tmpBanned.getValue();
            if (_tmpBanTimeType != null) {
              if (_tmpBanTimeType.getUntil() == null) {
                stmt.bindNull(18);
              } else {
                stmt.bindString(18, _tmpBanTimeType.getUntil());
              }
            } else {
              stmt.bindNull(18);
            }
          } else {
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Only the list inside the wrapper is stored. A null wrapper gives NULL, and the readers
        // then return a null wrapper, not an empty list.
        final ChildCommentListEntity _tmpChildThread = value.getInputChildCommentList();
        if (_tmpChildThread != null) {
          final String _tmp_3;
          _tmp_3 = childCommentConverter.toJson(_tmpChildThread.getList());
          if (_tmp_3 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_3);
          }
        } else {
          stmt.bindNull(19);
        }
        // The parent object takes three columns (20–22). The readers rebuild it unless all three
        // are NULL, so a parent object whose three fields are all null reads back as null.
        final ParentObject _tmpParentObject = value.getParentObject();
        if (_tmpParentObject != null) {
          if (_tmpParentObject.getId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpParentObject.getId());
          }
          if (_tmpParentObject.getTitle() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpParentObject.getTitle());
          }
          if (_tmpParentObject.getType() == null) {
            stmt.bindNull(22);
          } else {
            // The parent's type is stored by constant name, like the comment's own objectType in
            // column 3.
            stmt.bindString(22, objectTypeToString(_tmpParentObject.getType()));
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    // The child table has 18 columns and no threadCommentsCount. Its user columns carry a
    // child_user_ prefix, and the last column, parent_id, holds only the id of the parent comment.
    this.childCommentInsertionAdapter = new EntityInsertionAdapter<ChildCommentEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO"
            + " `child_comment_table` (`id`,`newsId`,`objectType`,`time`,`text`,`likesCount`,`threadId`,`userReaction`,`isEdited`,`isDeleted`,`child_user_id`,`child_user_name`,`child_user_daysRegistered`,`child_user_roleList`,`child_user_avatar_main`,`child_user_banned_type`,`child_user_banned_ban_time_type_until`,`parent_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1–7 match the comment adapter. After that every index is one lower: userReaction
      // is 8, the booleans are 9–10, the user is 11–17 and parent_id is 18.
      @Override
      public void bind(final SupportSQLiteStatement stmt, ChildCommentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNewsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNewsId());
        }
        if (value.getObjectType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, objectTypeToString(value.getObjectType()));
        }
        stmt.bindLong(4, value.getTime());
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        stmt.bindLong(6, value.getLikesCount());
        if (value.getThreadId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThreadId());
        }
        if (value.getUserReaction() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, reactionToString(value.getUserReaction()));
        }
        final int _tmp;
        _tmp = value.isEdited() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // Follows the same user-flattening rules as the comment adapter: seven NULLs for a null
        // user, and daysRegistered always bound when a user exists.
        final UserEntity _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUser.getId());
          }
          if (_tmpUser.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUser.getName());
          }
          stmt.bindLong(13, _tmpUser.getDaysRegistered());
          final String _tmp_2;
          _tmp_2 = getUserConverter().toJson(_tmpUser.getRoleList());
          if (_tmp_2 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_2);
          }
          final AvatarEntity _tmpAvatar = _tmpUser.getAvatar();
          if (_tmpAvatar != null) {
            if (_tmpAvatar.getMain() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpAvatar.getMain());
            }
          } else {
            stmt.bindNull(15);
          }
          final BanEntity _tmpBanned = _tmpUser.getBanned();
          if (_tmpBanned != null) {
            if (_tmpBanned.getType() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpBanned.getType());
            }
            final BanTimeTypeEntity _tmpBanTimeType = _tmpBanned.getValue();
            if (_tmpBanTimeType != null) {
              if (_tmpBanTimeType.getUntil() == null) {
                stmt.bindNull(17);
              } else {
                stmt.bindString(17, _tmpBanTimeType.getUntil());
              }
            } else {
              stmt.bindNull(17);
            }
          } else {
            stmt.bindNull(16);
            stmt.bindNull(17);
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // Of the ParentComment, only its id is written. A null parent, or one with a null id,
        // leaves parent_id NULL.
        final ParentComment _tmpParentReference = value.getParentComment();
        if (_tmpParentReference != null) {
          if (_tmpParentReference.getId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpParentReference.getId());
          }
        } else {
          stmt.bindNull(18);
        }
      }
    };
    // Deletes every comment_table row for one newsId. Writing the placeholder on the left is the
    // same as newsId = ?. Binding NULL deletes nothing, because a comparison with NULL is never
    // true in SQL.
    this.deleteCommentsByNewsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM comment_table WHERE ? = newsId";
        return _query;
      }
    };
    // The same delete for child_comment_table. It removes only rows whose own newsId column
    // matches and does not follow parent_id links.
    this.deleteChildCommentsByNewsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM child_comment_table WHERE ? = newsId";
        return _query;
      }
    };
  }

  // Room's guard that throws if this blocking write is called from inside a suspending
  // transaction. It must run before beginTransaction.
  @Override
  public void saveCommentList(final List<CommentEntity> news) {
    this.database.assertNotSuspendingTransaction();
    // Every insert in the list commits together. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so the list is saved all or nothing. An empty list
    // opens and commits a transaction that writes nothing.
    this.database.beginTransaction();
    try {
      // Binds and executes the insert once per entity in list order. With two entries that share a
      // key, the later one replaces the earlier, because the insert uses OR REPLACE.
      this.commentInsertionAdapter.insert(news);
      this.database.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, even when an insert throws.
      this.database.endTransaction();
    }
  }

  // Sorts by likesCount, highest first, and breaks ties by newest time. The filter (time > ? OR ?
  // = 0) uses the same value twice. For example, maxDateTime 0 disables the time test and returns
  // all matching rows, while 1000 keeps only rows with time of 1001 or more.
  @Override
  public Single<List<CommentEntity>> getBestCommentList(final String newsId,
      final ObjectType type, final long maxDateTime, final int limit) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM comment_table\n"
            + "        WHERE ? = objectType AND ? = newsId AND (time > ? OR ? = 0)\n"
            + "        ORDER BY likesCount DESC, time DESC\n"
            + "        LIMIT ?\n"
            + "    ";
    // Takes a query object from Room's pool with room for five arguments. It is returned to the
    // pool in finalize below, not after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // A null type binds NULL, and NULL = objectType is never true, so the result is an empty list.
    // A null newsId behaves the same way.
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, objectTypeToString(type));
    }
    if (newsId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, newsId);
    }
    // The same value is bound twice because each ? in the SQL is a separate placeholder: positions
    // 3 and 4 are the two sides of the OR.
    _statement.bindLong(3, maxDateTime);
    _statement.bindLong(4, maxDateTime);
    // In SQLite a limit of 0 returns no rows and a negative limit means no upper bound.
    _statement.bindLong(5, limit);
    // The query does not run when this method returns. call runs once per subscription, on the
    // subscriber's thread, and an empty match emits an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<CommentEntity>>() {
      @Override
      public List<CommentEntity> call() throws Exception {
        // The last two arguments ask for a plain cursor with no cancellation signal, and the
        // cursor is read directly inside this callable.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop. A missing column
          // throws and makes the Single fail with an error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfThreadCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCommentsCount");
          final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfUserDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "user_daysRegistered");
          final int _cursorIndexOfUserRoleList = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roleList");
          final int _cursorIndexOfUserAvatarMain = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar_main");
          final int _cursorIndexOfUserBannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_type");
          final int _cursorIndexOfUserBannedBanTimeTypeUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_ban_time_type_until");
          final int _cursorIndexOfChildThread = CursorUtil.getColumnIndexOrThrow(_cursor, "child_thread_list");
          final int _cursorIndexOfParentObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_id");
          final int _cursorIndexOfParentObjectTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_title");
          final int _cursorIndexOfParentObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_type");
          // The list is sized to the cursor's row count so it does not grow while rows are added.
          final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
          // The cursor starts before the first row. With no rows the loop is skipped and an empty
          // list is returned.
          while (_cursor.moveToNext()) {
            final CommentEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpNewsId;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmpNewsId = null;
            } else {
              _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
            }
            final ObjectType _tmpObjectType;
            // Uses no isNull check because stringToObjectType itself maps null to null. Text that
            // matches no constant throws IllegalArgumentException, and the whole Single fails.
            _tmpObjectType = stringToObjectType(_cursor.getString(_cursorIndexOfObjectType));
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final int _tmpThreadCommentsCount;
            _tmpThreadCommentsCount = _cursor.getInt(_cursorIndexOfThreadCommentsCount);
            final UserReaction _tmpUserReaction;
            // Reads the reaction name back through stringToReaction. A NULL column gives a null
            // reaction, and unknown text fails the Single.
            _tmpUserReaction = stringToReaction(_cursor.getString(_cursorIndexOfUserReaction));
            final boolean _tmpIsEdited;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEdited);
            _tmpIsEdited = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final UserEntity _tmpUser;
            // Builds a UserEntity only when at least one of the seven user columns is non-null.
            // For a row written with a user, user_daysRegistered is always set, so the user is
            // never lost.
            if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfUserDaysRegistered) && _cursor.isNull(_cursorIndexOfUserRoleList) && _cursor.isNull(_cursorIndexOfUserAvatarMain) && _cursor.isNull(_cursorIndexOfUserBannedType) && _cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfUserName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfUserName);
              }
              final int _tmpDaysRegistered;
              _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfUserDaysRegistered);
              final List<UserRole2> _tmpRoleList;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUserRoleList)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfUserRoleList);
              }
              // The role converter receives null when the column is NULL. Whatever it returns,
              // null or a list, becomes the user's role list as is.
              _tmpRoleList = getUserConverter().fromJson(_tmp_2);
              final AvatarEntity _tmpAvatar;
              // An avatar object is created only when user_avatar_main holds a value, matching how
              // the adapter writes a null avatar and a null main the same way.
              if (!_cursor.isNull(_cursorIndexOfUserAvatarMain)) {
                final String _tmpMain;
                if (_cursor.isNull(_cursorIndexOfUserAvatarMain)) {
                  _tmpMain = null;
                } else {
                  _tmpMain = _cursor.getString(_cursorIndexOfUserAvatarMain);
                }
                _tmpAvatar = new AvatarEntity(_tmpMain);
              } else {
                _tmpAvatar = null;
              }
              final BanEntity _tmpBanned;
              // A BanEntity is built if either ban column has a value, and its time part only when
              // until is set. For example, type set and until NULL gives a BanEntity with a null
              // value.
              if (!(_cursor.isNull(_cursorIndexOfUserBannedType) && _cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil))) {
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfUserBannedType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfUserBannedType);
                }
                final BanTimeTypeEntity _tmpBanTimeType;
                if (!_cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil)) {
                  final String _tmpUntil;
                  if (_cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil)) {
                    _tmpUntil = null;
                  } else {
                    _tmpUntil = _cursor.getString(_cursorIndexOfUserBannedBanTimeTypeUntil);
                  }
                  _tmpBanTimeType = new BanTimeTypeEntity(_tmpUntil);
                } else {
                  _tmpBanTimeType = null;
                }
                _tmpBanned = new BanEntity(_tmpType, _tmpBanTimeType);
              } else {
                _tmpBanned = null;
              }
              // The UserEntity constructor takes the avatar before daysRegistered, which is a
              // different order from the columns. Keep this argument order when editing.
              _tmpUser = new UserEntity(_tmpId_1,_tmpName,_tmpAvatar,_tmpDaysRegistered,_tmpRoleList,_tmpBanned);
            } else {
              _tmpUser = null;
            }
            final ChildCommentListEntity _tmpChildThread;
            // A NULL child_thread_list gives a null wrapper, not an empty list. Otherwise the
            // stored string is parsed back by the same converter that wrote it.
            if (!_cursor.isNull(_cursorIndexOfChildThread)) {
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfChildThread)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfChildThread);
              }
              final List<ChildCommentEntity> _tmp_4;
              _tmp_4 = childCommentConverter.fromJson(_tmp_3);
              _tmpChildThread = new ChildCommentListEntity(_tmp_4);
            } else {
              _tmpChildThread = null;
            }
            final ParentObject _tmpParentObject;
            // The parent object is rebuilt if any of its three columns is set, and its type goes
            // through stringToObjectType, so an unknown name fails the read.
            if (!(_cursor.isNull(_cursorIndexOfParentObjectId) && _cursor.isNull(_cursorIndexOfParentObjectTitle) && _cursor.isNull(_cursorIndexOfParentObjectType))) {
              final String _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfParentObjectId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getString(_cursorIndexOfParentObjectId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfParentObjectTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfParentObjectTitle);
              }
              final ObjectType _tmpType_1;
              _tmpType_1 = stringToObjectType(_cursor.getString(_cursorIndexOfParentObjectType));
              _tmpParentObject = new ParentObject(_tmpId_2,_tmpTitle,_tmpType_1);
            } else {
              _tmpParentObject = null;
            }
            // CommentEntity takes user and child thread after likesCount and before threadId. The
            // order differs from the column order and must match the constructor's signature.
            _item = new CommentEntity(_tmpId,_tmpNewsId,_tmpObjectType,_tmpTime,_tmpText,_tmpLikesCount,_tmpUser,_tmpChildThread,_tmpThreadId,_tmpThreadCommentsCount,_tmpUserReaction,_tmpIsEdited,_tmpIsDeleted,_tmpParentObject);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally even when mapping throws, for example on an unknown
          // enum name.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, because every
      // subscription to the same Single reuses the bound statement. Releasing it after the first
      // call would break later subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same filter as getBestCommentList, but sorts by time, oldest first. minId is compared
  // with the time column, not with id. For example, 0 returns the earliest limit rows, while 500
  // returns rows with time above 500, excluding any whose time is exactly 500.
  @Override
  public Single<List<CommentEntity>> getOldestCommentList(final String newsId,
      final ObjectType type, final long minId, final int limit) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM comment_table\n"
            + "        WHERE ? = objectType AND ? = newsId AND (time > ? OR ? = 0)\n"
            + "        ORDER BY time ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    // Five arguments: type, newsId, minId twice, and limit. The order must match the placeholders
    // in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, objectTypeToString(type));
    }
    if (newsId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, newsId);
    }
    // Positions 3 and 4 both take minId, so passing 0 turns the time test off.
    _statement.bindLong(3, minId);
    _statement.bindLong(4, minId);
    _statement.bindLong(5, limit);
    // Deferred like the other readers: each subscription runs the query again, on the subscriber's
    // thread.
    return RxRoom.createSingle(new Callable<List<CommentEntity>>() {
      @Override
      public List<CommentEntity> call() throws Exception {
        // Maps rows exactly as getBestCommentList does. Any change to columns, converters or
        // constructors has to be made in all four readers alike.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfThreadCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCommentsCount");
          final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfUserDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "user_daysRegistered");
          final int _cursorIndexOfUserRoleList = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roleList");
          final int _cursorIndexOfUserAvatarMain = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar_main");
          final int _cursorIndexOfUserBannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_type");
          final int _cursorIndexOfUserBannedBanTimeTypeUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_ban_time_type_until");
          final int _cursorIndexOfChildThread = CursorUtil.getColumnIndexOrThrow(_cursor, "child_thread_list");
          final int _cursorIndexOfParentObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_id");
          final int _cursorIndexOfParentObjectTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_title");
          final int _cursorIndexOfParentObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_type");
          final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommentEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpNewsId;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmpNewsId = null;
            } else {
              _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
            }
            final ObjectType _tmpObjectType;
            // Unknown objectType text throws here and fails the Single, as it does in the other
            // readers.
            _tmpObjectType = stringToObjectType(_cursor.getString(_cursorIndexOfObjectType));
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final int _tmpThreadCommentsCount;
            _tmpThreadCommentsCount = _cursor.getInt(_cursorIndexOfThreadCommentsCount);
            final UserReaction _tmpUserReaction;
            _tmpUserReaction = stringToReaction(_cursor.getString(_cursorIndexOfUserReaction));
            final boolean _tmpIsEdited;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEdited);
            _tmpIsEdited = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final UserEntity _tmpUser;
            // Creates a user only when at least one of the seven user columns is non-null.
            if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfUserDaysRegistered) && _cursor.isNull(_cursorIndexOfUserRoleList) && _cursor.isNull(_cursorIndexOfUserAvatarMain) && _cursor.isNull(_cursorIndexOfUserBannedType) && _cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfUserName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfUserName);
              }
              final int _tmpDaysRegistered;
              _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfUserDaysRegistered);
              final List<UserRole2> _tmpRoleList;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUserRoleList)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfUserRoleList);
              }
              // Role-list text, or null, is handed to the database-supplied converter obtained
              // through getUserConverter.
              _tmpRoleList = getUserConverter().fromJson(_tmp_2);
              final AvatarEntity _tmpAvatar;
              if (!_cursor.isNull(_cursorIndexOfUserAvatarMain)) {
                final String _tmpMain;
                if (_cursor.isNull(_cursorIndexOfUserAvatarMain)) {
                  _tmpMain = null;
                } else {
                  _tmpMain = _cursor.getString(_cursorIndexOfUserAvatarMain);
                }
                _tmpAvatar = new AvatarEntity(_tmpMain);
              } else {
                _tmpAvatar = null;
              }
              final BanEntity _tmpBanned;
              if (!(_cursor.isNull(_cursorIndexOfUserBannedType) && _cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil))) {
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfUserBannedType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfUserBannedType);
                }
                final BanTimeTypeEntity _tmpBanTimeType;
                if (!_cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil)) {
                  final String _tmpUntil;
                  if (_cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil)) {
                    _tmpUntil = null;
                  } else {
                    _tmpUntil = _cursor.getString(_cursorIndexOfUserBannedBanTimeTypeUntil);
                  }
                  _tmpBanTimeType = new BanTimeTypeEntity(_tmpUntil);
                } else {
                  _tmpBanTimeType = null;
                }
                _tmpBanned = new BanEntity(_tmpType, _tmpBanTimeType);
              } else {
                _tmpBanned = null;
              }
              _tmpUser = new UserEntity(_tmpId_1,_tmpName,_tmpAvatar,_tmpDaysRegistered,_tmpRoleList,_tmpBanned);
            } else {
              _tmpUser = null;
            }
            final ChildCommentListEntity _tmpChildThread;
            // A NULL child list column yields a null wrapper, never an empty list.
            if (!_cursor.isNull(_cursorIndexOfChildThread)) {
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfChildThread)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfChildThread);
              }
              final List<ChildCommentEntity> _tmp_4;
              _tmp_4 = childCommentConverter.fromJson(_tmp_3);
              _tmpChildThread = new ChildCommentListEntity(_tmp_4);
            } else {
              _tmpChildThread = null;
            }
            final ParentObject _tmpParentObject;
            if (!(_cursor.isNull(_cursorIndexOfParentObjectId) && _cursor.isNull(_cursorIndexOfParentObjectTitle) && _cursor.isNull(_cursorIndexOfParentObjectType))) {
              final String _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfParentObjectId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getString(_cursorIndexOfParentObjectId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfParentObjectTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfParentObjectTitle);
              }
              final ObjectType _tmpType_1;
              _tmpType_1 = stringToObjectType(_cursor.getString(_cursorIndexOfParentObjectType));
              _tmpParentObject = new ParentObject(_tmpId_2,_tmpTitle,_tmpType_1);
            } else {
              _tmpParentObject = null;
            }
            // Constructor arguments are in the same order as in getBestCommentList, with user and
            // child thread placed between likesCount and threadId.
            _item = new CommentEntity(_tmpId,_tmpNewsId,_tmpObjectType,_tmpTime,_tmpText,_tmpLikesCount,_tmpUser,_tmpChildThread,_tmpThreadId,_tmpThreadCommentsCount,_tmpUserReaction,_tmpIsEdited,_tmpIsDeleted,_tmpParentObject);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a row fails to map.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected, so every subscription can reuse
      // the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Keeps only rows strictly older than maxTimestamp, newest first, with 0 meaning no bound. For
  // example, passing the smallest time from an earlier result returns the next older rows and
  // leaves out any row with exactly that time.
  @Override
  public Single<List<CommentEntity>> getNewestCommentList(final String newsId,
      final ObjectType type, final long maxTimestamp, final int limit) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM comment_table\n"
            + "        WHERE ? = objectType AND ? = newsId AND (time < ? OR ? = 0)\n"
            + "        ORDER BY time DESC\n"
            + "        LIMIT ?\n"
            + "    ";
    // Five arguments in SQL order: type, newsId, maxTimestamp, maxTimestamp, limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, objectTypeToString(type));
    }
    if (newsId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, newsId);
    }
    // Bound twice so that time < ? and ? = 0 each get their own copy. With 0 the OR is true for
    // every row.
    _statement.bindLong(3, maxTimestamp);
    _statement.bindLong(4, maxTimestamp);
    _statement.bindLong(5, limit);
    // Defers the query to subscription time, like the other readers.
    return RxRoom.createSingle(new Callable<List<CommentEntity>>() {
      @Override
      public List<CommentEntity> call() throws Exception {
        // Runs the query with a plain cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfThreadCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCommentsCount");
          final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfUserDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "user_daysRegistered");
          final int _cursorIndexOfUserRoleList = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roleList");
          final int _cursorIndexOfUserAvatarMain = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar_main");
          final int _cursorIndexOfUserBannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_type");
          final int _cursorIndexOfUserBannedBanTimeTypeUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_ban_time_type_until");
          final int _cursorIndexOfChildThread = CursorUtil.getColumnIndexOrThrow(_cursor, "child_thread_list");
          final int _cursorIndexOfParentObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_id");
          final int _cursorIndexOfParentObjectTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_title");
          final int _cursorIndexOfParentObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_type");
          final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommentEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpNewsId;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmpNewsId = null;
            } else {
              _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
            }
            final ObjectType _tmpObjectType;
            _tmpObjectType = stringToObjectType(_cursor.getString(_cursorIndexOfObjectType));
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final int _tmpThreadCommentsCount;
            _tmpThreadCommentsCount = _cursor.getInt(_cursorIndexOfThreadCommentsCount);
            final UserReaction _tmpUserReaction;
            _tmpUserReaction = stringToReaction(_cursor.getString(_cursorIndexOfUserReaction));
            final boolean _tmpIsEdited;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEdited);
            _tmpIsEdited = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final UserEntity _tmpUser;
            // Rebuilds the user when any of its seven columns is set, and otherwise yields a null
            // user.
            if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfUserDaysRegistered) && _cursor.isNull(_cursorIndexOfUserRoleList) && _cursor.isNull(_cursorIndexOfUserAvatarMain) && _cursor.isNull(_cursorIndexOfUserBannedType) && _cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfUserName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfUserName);
              }
              final int _tmpDaysRegistered;
              _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfUserDaysRegistered);
              final List<UserRole2> _tmpRoleList;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUserRoleList)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfUserRoleList);
              }
              _tmpRoleList = getUserConverter().fromJson(_tmp_2);
              final AvatarEntity _tmpAvatar;
              if (!_cursor.isNull(_cursorIndexOfUserAvatarMain)) {
                final String _tmpMain;
                if (_cursor.isNull(_cursorIndexOfUserAvatarMain)) {
                  _tmpMain = null;
                } else {
                  _tmpMain = _cursor.getString(_cursorIndexOfUserAvatarMain);
                }
                _tmpAvatar = new AvatarEntity(_tmpMain);
              } else {
                _tmpAvatar = null;
              }
              final BanEntity _tmpBanned;
              // Creates a ban if either ban column is set, and its time part only when until is
              // set.
              if (!(_cursor.isNull(_cursorIndexOfUserBannedType) && _cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil))) {
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfUserBannedType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfUserBannedType);
                }
                final BanTimeTypeEntity _tmpBanTimeType;
                if (!_cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil)) {
                  final String _tmpUntil;
                  if (_cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil)) {
                    _tmpUntil = null;
                  } else {
                    _tmpUntil = _cursor.getString(_cursorIndexOfUserBannedBanTimeTypeUntil);
                  }
                  _tmpBanTimeType = new BanTimeTypeEntity(_tmpUntil);
                } else {
                  _tmpBanTimeType = null;
                }
                _tmpBanned = new BanEntity(_tmpType, _tmpBanTimeType);
              } else {
                _tmpBanned = null;
              }
              _tmpUser = new UserEntity(_tmpId_1,_tmpName,_tmpAvatar,_tmpDaysRegistered,_tmpRoleList,_tmpBanned);
            } else {
              _tmpUser = null;
            }
            final ChildCommentListEntity _tmpChildThread;
            if (!_cursor.isNull(_cursorIndexOfChildThread)) {
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfChildThread)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfChildThread);
              }
              final List<ChildCommentEntity> _tmp_4;
              _tmp_4 = childCommentConverter.fromJson(_tmp_3);
              _tmpChildThread = new ChildCommentListEntity(_tmp_4);
            } else {
              _tmpChildThread = null;
            }
            // Rebuilds the parent object unless its id, title and type columns are all NULL.
            final ParentObject _tmpParentObject;
            if (!(_cursor.isNull(_cursorIndexOfParentObjectId) && _cursor.isNull(_cursorIndexOfParentObjectTitle) && _cursor.isNull(_cursorIndexOfParentObjectType))) {
              final String _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfParentObjectId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getString(_cursorIndexOfParentObjectId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfParentObjectTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfParentObjectTitle);
              }
              final ObjectType _tmpType_1;
              _tmpType_1 = stringToObjectType(_cursor.getString(_cursorIndexOfParentObjectType));
              _tmpParentObject = new ParentObject(_tmpId_2,_tmpTitle,_tmpType_1);
            } else {
              _tmpParentObject = null;
            }
            _item = new CommentEntity(_tmpId,_tmpNewsId,_tmpObjectType,_tmpTime,_tmpText,_tmpLikesCount,_tmpUser,_tmpChildThread,_tmpThreadId,_tmpThreadCommentsCount,_tmpUserReaction,_tmpIsEdited,_tmpIsDeleted,_tmpParentObject);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      // Returns the pooled query to Room only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The EXCEPT removes rows from the first set that also match the second. With minDateTime not 0,
  // the result is rows with likesCount below minLikesCount, plus rows with exactly minLikesCount
  // and time below minDateTime. For example, with minLikesCount 5 and minDateTime 1000, a row with
  // 5 likes at 900 is kept, 5 at 1000 is dropped, 4 at 2000 is kept and 6 is dropped.
  @Override
  public Single<List<CommentEntity>> getNextBestCommentList(final String newsId,
      final ObjectType type, final long minDateTime, final int minLikesCount, final int limit) {
    // ORDER BY and LIMIT apply to the combined result after EXCEPT. When minDateTime is 0, every
    // row with likesCount of at least the minimum is subtracted, leaving only rows with fewer
    // likes.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM comment_table\n"
            + "        WHERE ? = objectType AND ? = newsId AND likesCount <= ?\n"
            + "        EXCEPT\n"
            + "        SELECT *\n"
            + "        FROM comment_table\n"
            + "        WHERE ? = objectType AND ? = newsId AND (time >= ? OR ? = 0) AND (likesCount >= ?)\n"
            + "        ORDER BY likesCount DESC, time DESC\n"
            + "        LIMIT ?\n"
            + "    ";
    // Nine arguments, because both halves of the EXCEPT repeat the type and newsId filters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    // Positions 1–3 belong to the first SELECT: type, newsId and the likes ceiling.
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, objectTypeToString(type));
    }
    if (newsId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, newsId);
    }
    // The likes bound is used twice, at positions 3 and 8: once as the ceiling of the first set
    // and once as the floor of the subtracted set.
    _statement.bindLong(3, minLikesCount);
    // Positions 4–8 belong to the subtracted SELECT and must repeat the type and newsId values
    // exactly, or it would subtract rows from other objects' sets.
    if (type == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, objectTypeToString(type));
    }
    if (newsId == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, newsId);
    }
    // minDateTime goes to positions 6 and 7, the two sides of (time >= ? OR ? = 0).
    _statement.bindLong(6, minDateTime);
    _statement.bindLong(7, minDateTime);
    _statement.bindLong(8, minLikesCount);
    // The limit in position 9 caps the rows left after the subtraction and sorting.
    _statement.bindLong(9, limit);
    // Deferred like the other readers, with a new query run per subscription.
    return RxRoom.createSingle(new Callable<List<CommentEntity>>() {
      @Override
      public List<CommentEntity> call() throws Exception {
        // Returns a plain cursor over the compound result.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfThreadCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCommentsCount");
          final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfUserDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "user_daysRegistered");
          final int _cursorIndexOfUserRoleList = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roleList");
          final int _cursorIndexOfUserAvatarMain = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar_main");
          final int _cursorIndexOfUserBannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_type");
          final int _cursorIndexOfUserBannedBanTimeTypeUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_ban_time_type_until");
          final int _cursorIndexOfChildThread = CursorUtil.getColumnIndexOrThrow(_cursor, "child_thread_list");
          final int _cursorIndexOfParentObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_id");
          final int _cursorIndexOfParentObjectTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_title");
          final int _cursorIndexOfParentObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_type");
          final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommentEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpNewsId;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmpNewsId = null;
            } else {
              _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
            }
            final ObjectType _tmpObjectType;
            _tmpObjectType = stringToObjectType(_cursor.getString(_cursorIndexOfObjectType));
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final int _tmpThreadCommentsCount;
            _tmpThreadCommentsCount = _cursor.getInt(_cursorIndexOfThreadCommentsCount);
            final UserReaction _tmpUserReaction;
            _tmpUserReaction = stringToReaction(_cursor.getString(_cursorIndexOfUserReaction));
            final boolean _tmpIsEdited;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEdited);
            _tmpIsEdited = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final UserEntity _tmpUser;
            // Uses the same user reconstruction as the other three readers, so every reader gives
            // the same nesting for the same row.
            if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfUserDaysRegistered) && _cursor.isNull(_cursorIndexOfUserRoleList) && _cursor.isNull(_cursorIndexOfUserAvatarMain) && _cursor.isNull(_cursorIndexOfUserBannedType) && _cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfUserName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfUserName);
              }
              final int _tmpDaysRegistered;
              _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfUserDaysRegistered);
              final List<UserRole2> _tmpRoleList;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUserRoleList)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfUserRoleList);
              }
              // The role converter is fetched lazily and shared with the insert adapters through
              // getUserConverter.
              _tmpRoleList = getUserConverter().fromJson(_tmp_2);
              final AvatarEntity _tmpAvatar;
              if (!_cursor.isNull(_cursorIndexOfUserAvatarMain)) {
                final String _tmpMain;
                if (_cursor.isNull(_cursorIndexOfUserAvatarMain)) {
                  _tmpMain = null;
                } else {
                  _tmpMain = _cursor.getString(_cursorIndexOfUserAvatarMain);
                }
                _tmpAvatar = new AvatarEntity(_tmpMain);
              } else {
                _tmpAvatar = null;
              }
              final BanEntity _tmpBanned;
              if (!(_cursor.isNull(_cursorIndexOfUserBannedType) && _cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil))) {
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfUserBannedType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfUserBannedType);
                }
                final BanTimeTypeEntity _tmpBanTimeType;
                if (!_cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil)) {
                  final String _tmpUntil;
                  if (_cursor.isNull(_cursorIndexOfUserBannedBanTimeTypeUntil)) {
                    _tmpUntil = null;
                  } else {
                    _tmpUntil = _cursor.getString(_cursorIndexOfUserBannedBanTimeTypeUntil);
                  }
                  _tmpBanTimeType = new BanTimeTypeEntity(_tmpUntil);
                } else {
                  _tmpBanTimeType = null;
                }
                _tmpBanned = new BanEntity(_tmpType, _tmpBanTimeType);
              } else {
                _tmpBanned = null;
              }
              _tmpUser = new UserEntity(_tmpId_1,_tmpName,_tmpAvatar,_tmpDaysRegistered,_tmpRoleList,_tmpBanned);
            } else {
              _tmpUser = null;
            }
            final ChildCommentListEntity _tmpChildThread;
            // Parses the child list only when the column is non-null.
            if (!_cursor.isNull(_cursorIndexOfChildThread)) {
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfChildThread)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfChildThread);
              }
              final List<ChildCommentEntity> _tmp_4;
              _tmp_4 = childCommentConverter.fromJson(_tmp_3);
              _tmpChildThread = new ChildCommentListEntity(_tmp_4);
            } else {
              _tmpChildThread = null;
            }
            final ParentObject _tmpParentObject;
            if (!(_cursor.isNull(_cursorIndexOfParentObjectId) && _cursor.isNull(_cursorIndexOfParentObjectTitle) && _cursor.isNull(_cursorIndexOfParentObjectType))) {
              final String _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfParentObjectId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getString(_cursorIndexOfParentObjectId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfParentObjectTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfParentObjectTitle);
              }
              final ObjectType _tmpType_1;
              _tmpType_1 = stringToObjectType(_cursor.getString(_cursorIndexOfParentObjectType));
              _tmpParentObject = new ParentObject(_tmpId_2,_tmpTitle,_tmpType_1);
            } else {
              _tmpParentObject = null;
            }
            // Keeps the same constructor argument order as in the other readers.
            _item = new CommentEntity(_tmpId,_tmpNewsId,_tmpObjectType,_tmpTime,_tmpText,_tmpLikesCount,_tmpUser,_tmpChildThread,_tmpThreadId,_tmpThreadCommentsCount,_tmpUserReaction,_tmpIsEdited,_tmpIsDeleted,_tmpParentObject);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on success and on failure alike.
          _cursor.close();
        }
      }

      // Releases the nine-argument pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps each constant to its own name, and null to null. A constant not listed reaches default
  // and throws, so adding an ObjectType constant without a case here makes any bind of it fail.
  private String objectTypeToString(final ObjectType type) {
    if (type == null) {
      return null;
    }
    switch (type) {
      case COMMENT: return "COMMENT";
      case NEWS: return "NEWS";
      case CHAT: return "CHAT";
      case BLOGPOST: return "BLOGPOST";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
    }
  }

  // The reverse of objectTypeToString. The match is case-sensitive, so text such as news in
  // lowercase throws instead of mapping to NEWS.
  private ObjectType stringToObjectType(final String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "COMMENT": return ObjectType.COMMENT;
      case "NEWS": return ObjectType.NEWS;
      case "CHAT": return ObjectType.CHAT;
      case "BLOGPOST": return ObjectType.BLOGPOST;
      case "UNKNOWN": return ObjectType.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  // Covers three reactions by name. Null gives null, so the column is bound as NULL, and any other
  // constant throws.
  private String reactionToString(final UserReaction value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return "NONE";
      case LIKE: return "LIKE";
      case DISLIKE: return "DISLIKE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  // Reads back only the three names reactionToString writes, and null gives null. Any other text
  // throws and fails the surrounding read.
  private UserReaction stringToReaction(final String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "NONE": return UserReaction.NONE;
      case "LIKE": return UserReaction.LIKE;
      case "DISLIKE": return UserReaction.DISLIKE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * @return list of type-adapters required to provide entity.
   */
  public static List<Class<?>> getRequiredConverters() {
    // RoleListJson is the one converter that getUserConverter asks the database for, so it must be
    // registered there. CommentListSerializer is built directly in its field and needs no
    // registration.
    return Arrays.asList(RoleListJson.class);
  }

  // Synchronized on this instance so that bind and read callbacks, which may run on different
  // threads, see one cached converter. If the database returns null, the field stays null and the
  // next call asks again.
  private synchronized RoleListJson getUserConverter() {
    if(userConverter == null) {
      userConverter = this.database.getTypeConverter(RoleListJson.class);
    }

    return userConverter;
  }
}
