/*
 * Stores and loads chat messages and chat rooms in the SQLite tables chat_table and
 * chat_room_table through Room. Each message is flattened into one 29-column row: its own fields,
 * its author under user_ columns, and the replied-to parent message with that message's author
 * under parent_ columns. Role lists and a room's message list become JSON text through two type
 * converters, which are fetched lazily from the database and shared by writes and reads. Writes
 * run synchronously in a transaction with INSERT OR REPLACE. Reads return RxJava Singles that run
 * their query on subscription and rebuild each nested object from its column group unless every
 * column in that group is NULL.
 */
package etalon.sports.ru.chat.data.db;

import chatdata.ChatEntity;
import chatdata.ChatRoomEntity;
import chatdata.MessageList;
import chatdata.ParentMessage;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.entity.AvatarEntity;
import app.user.entity.BanEntity;
import app.user.entity.BanTimeTypeEntity;
import app.user.entity.UserEntity;
import app.user.entity.UserRole2;

import reaction.UserReaction;

import etalon.sports.ru.user.db.RoleListJson;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ChatDao with one database handle plus insert adapters and delete statements built
 * once in the constructor. Each method reuses these rather than compiling new SQL for every call.
 */
public final class ChatDaoImpl implements ChatDao {
    /**
     * Every insert, delete and query runs against this handle. The transactions opened on it also
     * cover the adapters and shared statements created from it.
     */
    private final RoomDatabase __db;

    /**
     * Writes ChatEntity rows. Because the SQL is INSERT OR REPLACE, a row that collides with an
     * existing key replaces the old row instead of failing the insert.
     */
    private final EntityInsertionAdapter<ChatEntity> __insertionAdapterOfChatEntity;

    /**
     * Writes ChatRoomEntity rows with INSERT OR REPLACE, so storing a room again overwrites its
     * title, flags and whole message list.
     */
    private final EntityInsertionAdapter<ChatRoomEntity> __insertionAdapterOfChatRoomEntity;

    /**
     * Reusable statement that deletes every row of chat_room_table; it has no placeholders to
     * bind.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteChatRooms;

    /**
     * Reusable statement that deletes one chat's messages; its single placeholder is bound to the
     * chat id on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteChatMessages;

    /**
     * Null until getUserConverter first runs; always read it through that getter so the lazy
     * lookup and its lock apply.
     */
    private RoleListJson __userConverter;

    /**
     * Null until getChatConverter first runs; always read it through that getter.
     */
    private ChatMessageJsonConverter __chatConverter;

    /**
     * Builds the adapters and statements but does not fetch the converters; those are looked up on
     * the first bind or read that needs them.
     */
    public ChatDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatEntity = new EntityInsertionAdapter<ChatEntity>(__db) {
            @Override
            public String createQuery() {
                // The 29 placeholders match the column list one-to-one in order, so bind must set
                // indexes 1 to 29 on every call, including NULLs for absent nested objects.
                return "INSERT OR REPLACE INTO `chat_table` (`id`,`chatId`,`text`,`time`,`likesCount`,`userReaction`,`isEdited`,`isDeleted`,`chatTitle`,`user_id`,`user_name`,`user_daysRegistered`,`user_roleList`,`user_avatar_main`,`user_banned_type`,`user_banned_ban_time_type_until`,`parent_id`,`parent_chatId`,`parent_text`,`parent_time`,`parent_isEdited`,`parent_isDeleted`,`parent_user_id`,`parent_user_name`,`parent_user_daysRegistered`,`parent_user_roleList`,`parent_user_avatar_main`,`parent_user_banned_type`,`parent_user_banned_ban_time_type_until`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ChatEntity value) {
                // Nullable strings are bound as SQL NULL rather than as empty text, so a null id,
                // chatId or text reads back as null.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getChatId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getChatId());
                }
                if (value.getText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getText());
                }
                // time and likesCount are primitives and are always bound, so rows written here
                // never hold NULL in these two columns.
                statement.bindLong(4, value.getTime());
                statement.bindLong(5, value.getLikesCount());
                // The reaction is stored as the text of its constant name through
                // reactionToString, for example LIKE becomes "LIKE". A null reaction is stored as
                // NULL.
                if (value.getUserReaction() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, reactionToString(value.getUserReaction()));
                }
                final int _tmp;
                // Booleans are stored as 1 or 0, which matches the != 0 test used when reading.
                _tmp = value.isEdited() ? 1 : 0;
                statement.bindLong(7, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isDeleted() ? 1 : 0;
                statement.bindLong(8, _tmp_1);
                if (value.getChatTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getChatTitle());
                }
                // The author is flattened into columns 10 to 16. A null author writes NULL to all
                // seven, so the read side sees the whole group empty and returns a null user.
                final UserEntity _tmpUser = value.getUser();
                if (_tmpUser != null) {
                    if (_tmpUser.getId() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpUser.getId());
                    }
                    if (_tmpUser.getName() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmpUser.getName());
                    }
                    // daysRegistered is bound whenever an author exists, so user_daysRegistered is
                    // never NULL for a stored author. That keeps the read side's all-NULL test
                    // false, and the author is rebuilt even when its id and name are null.
                    statement.bindLong(12, _tmpUser.getDaysRegistered());
                    // The role list goes through the shared RoleListJson instance. Whatever text
                    // it returns is stored, and a null result is stored as NULL.
                    final String _tmp_2 = getUserConverter().toJson(_tmpUser.getRoleList());
                    if (_tmp_2 == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmp_2);
                    }
                    // A missing avatar and an avatar whose main is null both store NULL in column
                    // 14, so both read back as a null avatar.
                    final AvatarEntity _tmpAvatarEntity = _tmpUser.getAvatar();
                    if (_tmpAvatarEntity != null) {
                        if (_tmpAvatarEntity.getMain() == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, _tmpAvatarEntity.getMain());
                        }
                    } else {
                        statement.bindNull(14);
                    }
                    // The ban uses columns 15 and 16. A missing ban, and a ban whose type and
                    // until are both null, both leave two NULLs, and both read back as no ban.
                    final BanEntity _tmpBanEntity = _tmpUser.getBanned();
                    if (_tmpBanEntity != null) {
                        if (_tmpBanEntity.getType() == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindString(15, _tmpBanEntity.getType());
                        }
                        // until sits one level deeper, inside the ban's value, so a null value and
                        // a null until both give NULL in column 16.
                        final BanTimeTypeEntity _tmpValue = _tmpBanEntity.getValue();
                        if (_tmpValue != null) {
                            if (_tmpValue.getUntil() == null) {
                                statement.bindNull(16);
                            } else {
                                statement.bindString(16, _tmpValue.getUntil());
                            }
                        } else {
                            statement.bindNull(16);
                        }
                    } else {
                        // With no ban, both ban columns are cleared together so the pair stays
                        // consistent with the read-side test.
                        statement.bindNull(15);
                        statement.bindNull(16);
                    }
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
                // The replied-to message fills columns 17 to 29 in the same layout as the
                // top-level message, with its own author block at 23 to 29. There are no likes,
                // reaction or title columns for the parent.
                final ParentMessage _tmpParent = value.getParent();
                if (_tmpParent != null) {
                    if (_tmpParent.getId() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, _tmpParent.getId());
                    }
                    if (_tmpParent.getChatId() == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, _tmpParent.getChatId());
                    }
                    if (_tmpParent.getText() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, _tmpParent.getText());
                    }
                    // Parent time and both parent flags are bound whenever a parent exists, so
                    // parent_time is never NULL for a stored parent and the read side always
                    // rebuilds it.
                    statement.bindLong(20, _tmpParent.getTime());
                    final int _tmp_3;
                    _tmp_3 = _tmpParent.isEdited() ? 1 : 0;
                    statement.bindLong(21, _tmp_3);
                    final int _tmp_4;
                    _tmp_4 = _tmpParent.isDeleted() ? 1 : 0;
                    statement.bindLong(22, _tmp_4);
                    // Uses the same seven-column author encoding as columns 10 to 16, shifted to
                    // 23 to 29 for the parent's author.
                    final UserEntity _tmpUser_1 = _tmpParent.getUser();
                    if (_tmpUser_1 != null) {
                        if (_tmpUser_1.getId() == null) {
                            statement.bindNull(23);
                        } else {
                            statement.bindString(23, _tmpUser_1.getId());
                        }
                        if (_tmpUser_1.getName() == null) {
                            statement.bindNull(24);
                        } else {
                            statement.bindString(24, _tmpUser_1.getName());
                        }
                        statement.bindLong(25, _tmpUser_1.getDaysRegistered());
                        final String _tmp_5 = getUserConverter().toJson(_tmpUser_1.getRoleList());
                        if (_tmp_5 == null) {
                            statement.bindNull(26);
                        } else {
                            statement.bindString(26, _tmp_5);
                        }
                        final AvatarEntity _tmpAvatarEntity_1 = _tmpUser_1.getAvatar();
                        if (_tmpAvatarEntity_1 != null) {
                            if (_tmpAvatarEntity_1.getMain() == null) {
                                statement.bindNull(27);
                            } else {
                                statement.bindString(27, _tmpAvatarEntity_1.getMain());
                            }
                        } else {
                            statement.bindNull(27);
                        }
                        final BanEntity _tmpBanEntity_1 = _tmpUser_1.getBanned();
                        if (_tmpBanEntity_1 != null) {
                            if (_tmpBanEntity_1.getType() == null) {
                                statement.bindNull(28);
                            } else {
                                statement.bindString(28, _tmpBanEntity_1.getType());
                            }
                            final BanTimeTypeEntity _tmpValue_1 = _tmpBanEntity_1.getValue();
                            if (_tmpValue_1 != null) {
                                if (_tmpValue_1.getUntil() == null) {
                                    statement.bindNull(29);
                                } else {
                                    statement.bindString(29, _tmpValue_1.getUntil());
                                }
                            } else {
                                statement.bindNull(29);
                            }
                        } else {
                            statement.bindNull(28);
                            statement.bindNull(29);
                        }
                    } else {
                        statement.bindNull(23);
                        statement.bindNull(24);
                        statement.bindNull(25);
                        statement.bindNull(26);
                        statement.bindNull(27);
                        statement.bindNull(28);
                        statement.bindNull(29);
                    }
                } else {
                    // With no parent, all 13 parent columns, including the parent's author block,
                    // become NULL, so the read side's all-NULL test yields a null parent.
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                }
            }
        };
        this.__insertionAdapterOfChatRoomEntity = new EntityInsertionAdapter<ChatRoomEntity>(__db) {
            @Override
            public String createQuery() {
                // A room row holds id, title, two flags and the room's entire message list as one
                // JSON text column.
                return "INSERT OR REPLACE INTO `chat_room_table` (`id`,`title`,`pin`,`hasNewMessage`,`messages_list`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ChatRoomEntity value) {
                // A null room id or title is bound as NULL rather than as empty text.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                final int _tmp;
                // pin and hasNewMessage are stored as 1 or 0 and read back with != 0.
                _tmp = value.isPin() ? 1 : 0;
                statement.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.hasNewMessage() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                // Only the inner list is serialized, by ChatMessageJsonConverter; the MessageList
                // wrapper itself is not stored. A null wrapper and a null JSON result both become
                // NULL and read back as a null MessageList.
                final MessageList _tmpMessages = value.getMessages();
                if (_tmpMessages != null) {
                    final String _tmp_2 = getChatConverter().toJson(_tmpMessages.getList());
                    if (_tmp_2 == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, _tmp_2);
                    }
                } else {
                    statement.bindNull(5);
                }
            }
        };
        this.__preparedStmtOfDeleteChatRooms = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM chat_room_table";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteChatMessages = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The bound value sits on the left of the equality, so this matches the rows whose
                // chatId equals the bound id.
                final String _query = "DELETE FROM chat_table WHERE ? = chatId";
                return _query;
            }
        };
    }

    /**
     * Maps each listed UserReaction constant to its name text for the userReaction column. The
     * default branch throws for any constant this switch does not list, so a new constant needs a
     * case here and in stringToReaction.
     */
    private String reactionToString(final UserReaction userReaction) {
        if (userReaction == null) {
            return null;
        } else {
            switch(userReaction) {
                case NONE:
                return "NONE";
                case LIKE:
                return "LIKE";
                case DISLIKE:
                return "DISLIKE";
                default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + userReaction);
            }
        }
    }

    /**
     * Reverses reactionToString. NULL text gives null, and the three known names give their
     * constants. Any other text, such as lowercase "like", throws IllegalArgumentException, which
     * fails the whole read that hit it.
     */
    private UserReaction stringToReaction(final String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "NONE":
            return UserReaction.NONE;
            case "LIKE":
            return UserReaction.LIKE;
            case "DISLIKE":
            return UserReaction.DISLIKE;
            default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Asks the database for its registered converter instance on the first call and caches it.
     * synchronized keeps bind and query threads from racing on the field when they call at the
     * same moment.
     */
    private synchronized ChatMessageJsonConverter getChatConverter() {
        if (__chatConverter == null) {
            __chatConverter = __db.getTypeConverter(ChatMessageJsonConverter.class);
        }
        return __chatConverter;
    }

    /**
     * Same lazy caching as getChatConverter, for the role-list converter that both author blocks
     * of every message row use.
     */
    private synchronized RoleListJson getUserConverter() {
        if (__userConverter == null) {
            __userConverter = __db.getTypeConverter(RoleListJson.class);
        }
        return __userConverter;
    }

    // Type converters this DAO obtains from the database.
    public static List<Class<?>> getRequiredConverters() {
        // Lists the two classes that getUserConverter and getChatConverter request from the
        // database by class.
        return Arrays.asList(RoleListJson.class, ChatMessageJsonConverter.class);
    }

    /**
     * Inserts the whole list in one transaction. If any row's bind or insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every row of this call. An
     * empty list commits an empty transaction.
     */
    @Override
    public void insertChatMessages(final List<ChatEntity> messages) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it runs before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatEntity.insert(messages);
            // Success is marked only after every row has been inserted. The endTransaction in
            // finally commits if this line was reached and otherwise rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Even a single room is written inside a transaction, so it follows the same commit and
     * rollback path as the list form.
     */
    @Override
    public void insertChatRoom(final ChatRoomEntity chatRoom) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatRoomEntity.insert(chatRoom);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * List form of insertChatRoom, where all rooms commit together or none do. Each room's
     * messages are stored as JSON inside the room row, not in chat_table.
     */
    @Override
    public void insertChatRooms(final List<ChatRoomEntity> chatRooms) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatRoomEntity.insert(chatRooms);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every message of one chat from chat_table through the shared statement. A null
     * chatId binds NULL, and NULL = chatId is never true in SQL, so that call deletes nothing.
     */
    @Override
    public void deleteChatMessages(final String chatId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, which must be released; the finally
        // below does that after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatMessages.acquire();
        if (chatId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, chatId);
        }
        // The statement is bound before the transaction opens; only its execution runs inside the
        // transaction.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release runs after endTransaction and also when execution throws, so the statement
            // is always returned for the next call.
            __preparedStmtOfDeleteChatMessages.release(_stmt);
        }
    }

    /**
     * Pages backward through one chat, returning up to limit messages older than time, newest
     * first, and time = 0 removes the time bound. For example, chat c with time 0 and limit 20
     * gives the 20 most recent messages of c. Passing the oldest time from that page, say 500,
     * then gives up to 20 messages with time below 500.
     */
    @Override
    public Single<List<ChatEntity>> getChatMessageByChatIdDesc(final String chatId, final long time,
            final int limit) {
        // time appears twice, once for the bound and once for the zero test, which is why it is
        // bound to both index 2 and index 3. The strict < leaves out messages whose time equals
        // the value passed in.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM chat_table\n"
                + "        WHERE ? == chatId AND (time < ? OR ? = 0)\n"
                + "        ORDER BY time DESC\n"
                + "        LIMIT ?\n"
                + "    ";
        // The 4 is the number of placeholders. The RoomSQLiteQuery comes from a pool and is
        // released in finalize below rather than simply dropped.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (chatId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chatId);
        }
        _argIndex = 2;
        // Binding happens now, on the caller's thread; the Single captures the filled statement.
        _statement.bindLong(_argIndex, time);
        _argIndex = 3;
        _statement.bindLong(_argIndex, time);
        _argIndex = 4;
        // A limit of 0 returns an empty list, and SQLite treats a negative LIMIT as no limit.
        _statement.bindLong(_argIndex, limit);
        // The query runs only when the Single is subscribed, on the subscribing thread unless a
        // scheduler is applied. Each subscription runs it again with the same bound values.
        return RxRoom.createSingle(new Callable<List<ChatEntity>>() {
            @Override
            public List<ChatEntity> call() throws Exception {
                // false means no cancellation signal is passed. The finally below closes the
                // cursor whether mapping succeeds or throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per query. getColumnIndexOrThrow
                    // fails the Single if the result lacks any of these 29 columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
                    final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
                    final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfChatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chatTitle");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfUserDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "user_daysRegistered");
                    final int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roleList");
                    final int _cursorIndexOfAvatarMain = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar_main");
                    final int _cursorIndexOfUserTypeBan = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_type");
                    final int _cursorIndexOftUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_ban_time_type_until");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
                    final int _cursorIndexOfParentChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_chatId");
                    final int _cursorIndexOfParentText = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_text");
                    final int _cursorIndexOfParentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_time");
                    final int _cursorIndexOfParentIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_isEdited");
                    final int _cursorIndexOfParentIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_isDeleted");
                    final int _cursorIndexOfParentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_id");
                    final int _cursorIndexOfParentUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_name");
                    final int _cursorIndexOfParentUserDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_daysRegistered");
                    final int _cursorIndexOfParentUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_roleList");
                    final int _cursorIndexOfParentAvatarMain = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_avatar_main");
                    final int _cursorIndexOfParentUserTypeBan = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_banned_type");
                    final int _cursorIndexOfParentUserUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_banned_ban_time_type_until");
                    // The list is sized to the row count so it does not grow during the loop. Zero
                    // rows give an empty list, not an error.
                    final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpChatId;
                        if (_cursor.isNull(_cursorIndexOfChatId)) {
                            _tmpChatId = null;
                        } else {
                            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final int _tmpLikesCount;
                        _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
                        final UserReaction _tmpUserReaction;
                        final String _tmp;
                        // This column is read without an isNull check. A NULL reaction gives null
                        // text, which stringToReaction turns into a null reaction, while
                        // unrecognized text throws and fails the whole page.
                        _tmp = _cursor.getString(_cursorIndexOfUserReaction);
                        _tmpUserReaction = stringToReaction(_tmp);
                        final boolean _tmpIsEdited;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEdited);
                        _tmpIsEdited = _tmp_1 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_2 != 0;
                        final String _tmpChatTitle;
                        if (_cursor.isNull(_cursorIndexOfChatTitle)) {
                            _tmpChatTitle = null;
                        } else {
                            _tmpChatTitle = _cursor.getString(_cursorIndexOfChatTitle);
                        }
                        final UserEntity _tmpUser;
                        // The author is rebuilt unless all seven user_ columns are NULL. Since
                        // writes always bind user_daysRegistered for a present author, a stored
                        // author comes back even when its id and name are NULL.
                        if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfUserDaysRegistered) && _cursor.isNull(_cursorIndexOfUserRoles) && _cursor.isNull(_cursorIndexOfAvatarMain) && _cursor.isNull(_cursorIndexOfUserTypeBan) && _cursor.isNull(_cursorIndexOftUntil))) {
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
                            // getInt on a NULL column yields 0, so an author rebuilt from a row
                            // with NULL user_daysRegistered gets 0 days.
                            _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfUserDaysRegistered);
                            final List<UserRole2> _tmpRoles;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfUserRoles)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfUserRoles);
                            }
                            // Role JSON is decoded by the same cached RoleListJson instance that
                            // encoded it in bind, and it receives null when the column is NULL.
                            _tmpRoles = getUserConverter().fromJson(_tmp_3);
                            final AvatarEntity _tmpAvatar;
                            // A non-NULL avatar column creates an AvatarEntity, and NULL gives a
                            // null avatar, so this path never builds an avatar with a null main.
                            if (!_cursor.isNull(_cursorIndexOfAvatarMain)) {
                                final String _tmpMain;
                                if (_cursor.isNull(_cursorIndexOfAvatarMain)) {
                                    _tmpMain = null;
                                } else {
                                    _tmpMain = _cursor.getString(_cursorIndexOfAvatarMain);
                                }
                                _tmpAvatar = new AvatarEntity(_tmpMain);
                            } else {
                                _tmpAvatar = null;
                            }
                            final BanEntity _tmpBanned;
                            // A ban is rebuilt when either its type column or its until column is
                            // set. For example, type NULL with until set gives a ban with a null
                            // type and a value holding until.
                            if (_cursor.isNull(_cursorIndexOfUserTypeBan) && _cursor.isNull(_cursorIndexOftUntil)) {
                                _tmpBanned = null;
                            } else {
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfUserTypeBan)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfUserTypeBan);
                                }
                                final BanTimeTypeEntity _tmpValue;
                                if (!_cursor.isNull(_cursorIndexOftUntil)) {
                                    final String _tmpUntil;
                                    if (_cursor.isNull(_cursorIndexOftUntil)) {
                                        _tmpUntil = null;
                                    } else {
                                        _tmpUntil = _cursor.getString(_cursorIndexOftUntil);
                                    }
                                    _tmpValue = new BanTimeTypeEntity(_tmpUntil);
                                } else {
                                    _tmpValue = null;
                                }
                                _tmpBanned = new BanEntity(_tmpType, _tmpValue);
                            }
                            // The constructor order is id, name, avatar, days, roles, ban, which
                            // differs from the column order, so keep the argument positions
                            // straight when editing.
                            _tmpUser = new UserEntity(_tmpId_1, _tmpName, _tmpAvatar, _tmpDaysRegistered, _tmpRoles, _tmpBanned);
                        } else {
                            _tmpUser = null;
                        }
                        final ParentMessage _tmpParent;
                        // The parent is rebuilt unless all 13 parent_ columns are NULL.
                        // parent_time and both flags are always written for a present parent, so
                        // any stored parent comes back.
                        if (!(_cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfParentChatId) && _cursor.isNull(_cursorIndexOfParentText) && _cursor.isNull(_cursorIndexOfParentTime) && _cursor.isNull(_cursorIndexOfParentIsEdited) && _cursor.isNull(_cursorIndexOfParentIsDeleted) && _cursor.isNull(_cursorIndexOfParentUserId) && _cursor.isNull(_cursorIndexOfParentUserName) && _cursor.isNull(_cursorIndexOfParentUserDaysRegistered) && _cursor.isNull(_cursorIndexOfParentUserRoles) && _cursor.isNull(_cursorIndexOfParentAvatarMain) && _cursor.isNull(_cursorIndexOfParentUserTypeBan) && _cursor.isNull(_cursorIndexOfParentUserUntil))) {
                            final String _tmpId_2;
                            if (_cursor.isNull(_cursorIndexOfParentId)) {
                                _tmpId_2 = null;
                            } else {
                                _tmpId_2 = _cursor.getString(_cursorIndexOfParentId);
                            }
                            final String _tmpChatId_1;
                            if (_cursor.isNull(_cursorIndexOfParentChatId)) {
                                _tmpChatId_1 = null;
                            } else {
                                _tmpChatId_1 = _cursor.getString(_cursorIndexOfParentChatId);
                            }
                            final String _tmpText_1;
                            if (_cursor.isNull(_cursorIndexOfParentText)) {
                                _tmpText_1 = null;
                            } else {
                                _tmpText_1 = _cursor.getString(_cursorIndexOfParentText);
                            }
                            final long _tmpTime_1;
                            // getLong and getInt give 0 for NULL, so a parent rebuilt from partly
                            // NULL columns gets time 0 and false flags.
                            _tmpTime_1 = _cursor.getLong(_cursorIndexOfParentTime);
                            final boolean _tmpIsEdited_1;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfParentIsEdited);
                            _tmpIsEdited_1 = _tmp_4 != 0;
                            final boolean _tmpIsDeleted_1;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfParentIsDeleted);
                            _tmpIsDeleted_1 = _tmp_5 != 0;
                            final UserEntity _tmpUser_1;
                            // The parent's author uses the same seven-column NULL test as the
                            // message author, applied to the parent_user_ columns.
                            if (!(_cursor.isNull(_cursorIndexOfParentUserId) && _cursor.isNull(_cursorIndexOfParentUserName) && _cursor.isNull(_cursorIndexOfParentUserDaysRegistered) && _cursor.isNull(_cursorIndexOfParentUserRoles) && _cursor.isNull(_cursorIndexOfParentAvatarMain) && _cursor.isNull(_cursorIndexOfParentUserTypeBan) && _cursor.isNull(_cursorIndexOfParentUserUntil))) {
                                final String _tmpId_3;
                                if (_cursor.isNull(_cursorIndexOfParentUserId)) {
                                    _tmpId_3 = null;
                                } else {
                                    _tmpId_3 = _cursor.getString(_cursorIndexOfParentUserId);
                                }
                                final String _tmpName_1;
                                if (_cursor.isNull(_cursorIndexOfParentUserName)) {
                                    _tmpName_1 = null;
                                } else {
                                    _tmpName_1 = _cursor.getString(_cursorIndexOfParentUserName);
                                }
                                final int _tmpDaysRegistered_1;
                                _tmpDaysRegistered_1 = _cursor.getInt(_cursorIndexOfParentUserDaysRegistered);
                                final List<UserRole2> _tmpRoles_1;
                                final String _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfParentUserRoles)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getString(_cursorIndexOfParentUserRoles);
                                }
                                _tmpRoles_1 = getUserConverter().fromJson(_tmp_6);
                                final AvatarEntity _tmpAvatar_1;
                                if (!_cursor.isNull(_cursorIndexOfParentAvatarMain)) {
                                    final String _tmpMain_1;
                                    if (_cursor.isNull(_cursorIndexOfParentAvatarMain)) {
                                        _tmpMain_1 = null;
                                    } else {
                                        _tmpMain_1 = _cursor.getString(_cursorIndexOfParentAvatarMain);
                                    }
                                    _tmpAvatar_1 = new AvatarEntity(_tmpMain_1);
                                } else {
                                    _tmpAvatar_1 = null;
                                }
                                final BanEntity _tmpBanned_1;
                                if (_cursor.isNull(_cursorIndexOfParentUserTypeBan) && _cursor.isNull(_cursorIndexOfParentUserUntil)) {
                                    _tmpBanned_1 = null;
                                } else {
                                    final String _tmpType_1;
                                    if (_cursor.isNull(_cursorIndexOfParentUserTypeBan)) {
                                        _tmpType_1 = null;
                                    } else {
                                        _tmpType_1 = _cursor.getString(_cursorIndexOfParentUserTypeBan);
                                    }
                                    final BanTimeTypeEntity _tmpValue_1;
                                    if (!_cursor.isNull(_cursorIndexOfParentUserUntil)) {
                                        final String _tmpUntil_1;
                                        if (_cursor.isNull(_cursorIndexOfParentUserUntil)) {
                                            _tmpUntil_1 = null;
                                        } else {
                                            _tmpUntil_1 = _cursor.getString(_cursorIndexOfParentUserUntil);
                                        }
                                        _tmpValue_1 = new BanTimeTypeEntity(_tmpUntil_1);
                                    } else {
                                        _tmpValue_1 = null;
                                    }
                                    _tmpBanned_1 = new BanEntity(_tmpType_1, _tmpValue_1);
                                }
                                _tmpUser_1 = new UserEntity(_tmpId_3, _tmpName_1, _tmpAvatar_1, _tmpDaysRegistered_1, _tmpRoles_1, _tmpBanned_1);
                            } else {
                                _tmpUser_1 = null;
                            }
                            // ParentMessage takes the author after time and the two flags last,
                            // unlike the column order.
                            _tmpParent = new ParentMessage(_tmpId_2, _tmpChatId_1, _tmpText_1, _tmpTime_1, _tmpUser_1, _tmpIsEdited_1, _tmpIsDeleted_1);
                        } else {
                            _tmpParent = null;
                        }
                        // ChatEntity arguments run id, chatId, text, time, user, parent, likes,
                        // reaction, edited, deleted, title, so likes and reaction come after the
                        // nested objects here.
                        _item = new ChatEntity(_tmpId, _tmpChatId, _tmpText, _tmpTime, _tmpUser, _tmpParent, _tmpLikesCount, _tmpUserReaction, _tmpIsEdited, _tmpIsDeleted, _tmpChatTitle);
                        _result.add(_item);
                    }
                    // Rows keep the SQL order of descending time, so index 0 is the newest message
                    // of the page and the last element holds the time for the next older page.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query goes back to Room only when this Callable is garbage-collected, not
            // after call(), so the bound statement stays usable for repeated subscriptions.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Pages forward through one chat, returning up to limit messages strictly newer than time,
     * oldest first, and time = 0 again removes the bound. For example, with the newest shown
     * message at time 900, passing 900 and limit 50 gives up to 50 later messages, earliest first.
     */
    @Override
    public Single<List<ChatEntity>> getChatMessageByChatIdAsc(final String chatId, final long time,
            final int limit) {
        // Only the > comparison and the sort direction differ from the descending query. The
        // double time binding serves the same zero test.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM chat_table\n"
                + "        WHERE ? == chatId AND (time > ? OR ? = 0)\n"
                + "        ORDER BY time ASC\n"
                + "        LIMIT ?\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (chatId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chatId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, time);
        _argIndex = 3;
        _statement.bindLong(_argIndex, time);
        _argIndex = 4;
        _statement.bindLong(_argIndex, limit);
        // Same deferred execution as the descending query: nothing touches the database until
        // subscription.
        return RxRoom.createSingle(new Callable<List<ChatEntity>>() {
            @Override
            public List<ChatEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
                    final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
                    final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfChatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chatTitle");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfUserDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "user_daysRegistered");
                    final int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roleList");
                    final int _cursorIndexOfAvatarMain = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar_main");
                    final int _cursorIndexOfUserTypeBan = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_type");
                    final int _cursorIndexOftUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_ban_time_type_until");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
                    final int _cursorIndexOfParentChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_chatId");
                    final int _cursorIndexOfParentText = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_text");
                    final int _cursorIndexOfParentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_time");
                    final int _cursorIndexOfParentIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_isEdited");
                    final int _cursorIndexOfParentIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_isDeleted");
                    final int _cursorIndexOfParentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_id");
                    final int _cursorIndexOfParentUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_name");
                    final int _cursorIndexOfParentUserDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_daysRegistered");
                    final int _cursorIndexOfParentUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_roleList");
                    final int _cursorIndexOfParentAvatarMain = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_avatar_main");
                    final int _cursorIndexOfParentUserTypeBan = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_banned_type");
                    final int _cursorIndexOfParentUserUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_banned_ban_time_type_until");
                    // Zero matching rows give an empty list, and the Single still succeeds.
                    final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpChatId;
                        if (_cursor.isNull(_cursorIndexOfChatId)) {
                            _tmpChatId = null;
                        } else {
                            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final int _tmpLikesCount;
                        _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
                        final UserReaction _tmpUserReaction;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfUserReaction);
                        // Same reaction rule as the descending query: NULL gives null, and unknown
                        // text throws and fails the Single.
                        _tmpUserReaction = stringToReaction(_tmp);
                        final boolean _tmpIsEdited;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEdited);
                        _tmpIsEdited = _tmp_1 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_2 != 0;
                        final String _tmpChatTitle;
                        if (_cursor.isNull(_cursorIndexOfChatTitle)) {
                            _tmpChatTitle = null;
                        } else {
                            _tmpChatTitle = _cursor.getString(_cursorIndexOfChatTitle);
                        }
                        final UserEntity _tmpUser;
                        // The row mapping from here down repeats the descending query's mapping. A
                        // change to the schema or to either mapper needs the same change in the
                        // other.
                        if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfUserDaysRegistered) && _cursor.isNull(_cursorIndexOfUserRoles) && _cursor.isNull(_cursorIndexOfAvatarMain) && _cursor.isNull(_cursorIndexOfUserTypeBan) && _cursor.isNull(_cursorIndexOftUntil))) {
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
                            final List<UserRole2> _tmpRoles;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfUserRoles)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfUserRoles);
                            }
                            _tmpRoles = getUserConverter().fromJson(_tmp_3);
                            final AvatarEntity _tmpAvatar;
                            if (!_cursor.isNull(_cursorIndexOfAvatarMain)) {
                                final String _tmpMain;
                                if (_cursor.isNull(_cursorIndexOfAvatarMain)) {
                                    _tmpMain = null;
                                } else {
                                    _tmpMain = _cursor.getString(_cursorIndexOfAvatarMain);
                                }
                                _tmpAvatar = new AvatarEntity(_tmpMain);
                            } else {
                                _tmpAvatar = null;
                            }
                            final BanEntity _tmpBanned;
                            if (_cursor.isNull(_cursorIndexOfUserTypeBan) && _cursor.isNull(_cursorIndexOftUntil)) {
                                _tmpBanned = null;
                            } else {
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfUserTypeBan)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfUserTypeBan);
                                }
                                final BanTimeTypeEntity _tmpValue;
                                if (!_cursor.isNull(_cursorIndexOftUntil)) {
                                    final String _tmpUntil;
                                    if (_cursor.isNull(_cursorIndexOftUntil)) {
                                        _tmpUntil = null;
                                    } else {
                                        _tmpUntil = _cursor.getString(_cursorIndexOftUntil);
                                    }
                                    _tmpValue = new BanTimeTypeEntity(_tmpUntil);
                                } else {
                                    _tmpValue = null;
                                }
                                _tmpBanned = new BanEntity(_tmpType, _tmpValue);
                            }
                            _tmpUser = new UserEntity(_tmpId_1, _tmpName, _tmpAvatar, _tmpDaysRegistered, _tmpRoles, _tmpBanned);
                        } else {
                            _tmpUser = null;
                        }
                        final ParentMessage _tmpParent;
                        // The parent is rebuilt unless all 13 parent_ columns are NULL, using the
                        // same test as the descending query.
                        if (!(_cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfParentChatId) && _cursor.isNull(_cursorIndexOfParentText) && _cursor.isNull(_cursorIndexOfParentTime) && _cursor.isNull(_cursorIndexOfParentIsEdited) && _cursor.isNull(_cursorIndexOfParentIsDeleted) && _cursor.isNull(_cursorIndexOfParentUserId) && _cursor.isNull(_cursorIndexOfParentUserName) && _cursor.isNull(_cursorIndexOfParentUserDaysRegistered) && _cursor.isNull(_cursorIndexOfParentUserRoles) && _cursor.isNull(_cursorIndexOfParentAvatarMain) && _cursor.isNull(_cursorIndexOfParentUserTypeBan) && _cursor.isNull(_cursorIndexOfParentUserUntil))) {
                            final String _tmpId_2;
                            if (_cursor.isNull(_cursorIndexOfParentId)) {
                                _tmpId_2 = null;
                            } else {
                                _tmpId_2 = _cursor.getString(_cursorIndexOfParentId);
                            }
                            final String _tmpChatId_1;
                            if (_cursor.isNull(_cursorIndexOfParentChatId)) {
                                _tmpChatId_1 = null;
                            } else {
                                _tmpChatId_1 = _cursor.getString(_cursorIndexOfParentChatId);
                            }
                            final String _tmpText_1;
                            if (_cursor.isNull(_cursorIndexOfParentText)) {
                                _tmpText_1 = null;
                            } else {
                                _tmpText_1 = _cursor.getString(_cursorIndexOfParentText);
                            }
                            final long _tmpTime_1;
                            _tmpTime_1 = _cursor.getLong(_cursorIndexOfParentTime);
                            final boolean _tmpIsEdited_1;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfParentIsEdited);
                            _tmpIsEdited_1 = _tmp_4 != 0;
                            final boolean _tmpIsDeleted_1;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfParentIsDeleted);
                            _tmpIsDeleted_1 = _tmp_5 != 0;
                            final UserEntity _tmpUser_1;
                            if (!(_cursor.isNull(_cursorIndexOfParentUserId) && _cursor.isNull(_cursorIndexOfParentUserName) && _cursor.isNull(_cursorIndexOfParentUserDaysRegistered) && _cursor.isNull(_cursorIndexOfParentUserRoles) && _cursor.isNull(_cursorIndexOfParentAvatarMain) && _cursor.isNull(_cursorIndexOfParentUserTypeBan) && _cursor.isNull(_cursorIndexOfParentUserUntil))) {
                                final String _tmpId_3;
                                if (_cursor.isNull(_cursorIndexOfParentUserId)) {
                                    _tmpId_3 = null;
                                } else {
                                    _tmpId_3 = _cursor.getString(_cursorIndexOfParentUserId);
                                }
                                final String _tmpName_1;
                                if (_cursor.isNull(_cursorIndexOfParentUserName)) {
                                    _tmpName_1 = null;
                                } else {
                                    _tmpName_1 = _cursor.getString(_cursorIndexOfParentUserName);
                                }
                                final int _tmpDaysRegistered_1;
                                _tmpDaysRegistered_1 = _cursor.getInt(_cursorIndexOfParentUserDaysRegistered);
                                final List<UserRole2> _tmpRoles_1;
                                final String _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfParentUserRoles)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getString(_cursorIndexOfParentUserRoles);
                                }
                                _tmpRoles_1 = getUserConverter().fromJson(_tmp_6);
                                final AvatarEntity _tmpAvatar_1;
                                if (!_cursor.isNull(_cursorIndexOfParentAvatarMain)) {
                                    final String _tmpMain_1;
                                    if (_cursor.isNull(_cursorIndexOfParentAvatarMain)) {
                                        _tmpMain_1 = null;
                                    } else {
                                        _tmpMain_1 = _cursor.getString(_cursorIndexOfParentAvatarMain);
                                    }
                                    _tmpAvatar_1 = new AvatarEntity(_tmpMain_1);
                                } else {
                                    _tmpAvatar_1 = null;
                                }
                                final BanEntity _tmpBanned_1;
                                if (_cursor.isNull(_cursorIndexOfParentUserTypeBan) && _cursor.isNull(_cursorIndexOfParentUserUntil)) {
                                    _tmpBanned_1 = null;
                                } else {
                                    final String _tmpType_1;
                                    if (_cursor.isNull(_cursorIndexOfParentUserTypeBan)) {
                                        _tmpType_1 = null;
                                    } else {
                                        _tmpType_1 = _cursor.getString(_cursorIndexOfParentUserTypeBan);
                                    }
                                    final BanTimeTypeEntity _tmpValue_1;
                                    if (!_cursor.isNull(_cursorIndexOfParentUserUntil)) {
                                        final String _tmpUntil_1;
                                        if (_cursor.isNull(_cursorIndexOfParentUserUntil)) {
                                            _tmpUntil_1 = null;
                                        } else {
                                            _tmpUntil_1 = _cursor.getString(_cursorIndexOfParentUserUntil);
                                        }
                                        _tmpValue_1 = new BanTimeTypeEntity(_tmpUntil_1);
                                    } else {
                                        _tmpValue_1 = null;
                                    }
                                    _tmpBanned_1 = new BanEntity(_tmpType_1, _tmpValue_1);
                                }
                                _tmpUser_1 = new UserEntity(_tmpId_3, _tmpName_1, _tmpAvatar_1, _tmpDaysRegistered_1, _tmpRoles_1, _tmpBanned_1);
                            } else {
                                _tmpUser_1 = null;
                            }
                            _tmpParent = new ParentMessage(_tmpId_2, _tmpChatId_1, _tmpText_1, _tmpTime_1, _tmpUser_1, _tmpIsEdited_1, _tmpIsDeleted_1);
                        } else {
                            _tmpParent = null;
                        }
                        _item = new ChatEntity(_tmpId, _tmpChatId, _tmpText, _tmpTime, _tmpUser, _tmpParent, _tmpLikesCount, _tmpUserReaction, _tmpIsEdited, _tmpIsDeleted, _tmpChatTitle);
                        _result.add(_item);
                    }
                    // Rows are in ascending time, so the last element is the newest message of the
                    // page, and its time is the bound for the next forward page.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query only when this Callable is garbage-collected, as in the
            // descending query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Loads one room by id. Unlike the list queries, a missing room is an error: the Single fails
     * with EmptyResultSetException, because an RxJava Single cannot emit null.
     */
    @Override
    public Single<ChatRoomEntity> getChatRoom(final String id) {
        // LIMIT 1 together with moveToFirst means only the first matching row is used. A null id
        // binds NULL and therefore matches nothing.
        final String _sql = "SELECT * FROM chat_room_table  WHERE ? == id LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return RxRoom.createSingle(new Callable<ChatRoomEntity>() {
            @Override
            public ChatRoomEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
                    final int _cursorIndexOfHasNewMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewMessage");
                    final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_list");
                    final ChatRoomEntity _result;
                    // moveToFirst returns false on an empty cursor, which leaves _result null for
                    // the check below.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final boolean _tmpIsPin;
                        final int _tmp;
                        // Flags are read as integers, and any non-zero value counts as true.
                        _tmp = _cursor.getInt(_cursorIndexOfIsPin);
                        _tmpIsPin = _tmp != 0;
                        final boolean _tmpHasNewMessage;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHasNewMessage);
                        _tmpHasNewMessage = _tmp_1 != 0;
                        final MessageList _tmpMessages;
                        // A NULL messages_list gives a null MessageList. Otherwise the JSON text
                        // is decoded into a list of ChatEntity and wrapped in a MessageList.
                        if (!_cursor.isNull(_cursorIndexOfMessages)) {
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfMessages)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfMessages);
                            }
                            final List<ChatEntity> _tmpList = getChatConverter().fromJson(_tmp_2);
                            _tmpMessages = new MessageList(_tmpList);
                        } else {
                            _tmpMessages = null;
                        }
                        // ChatRoomEntity takes the message list before hasNewMessage, unlike the
                        // column order.
                        _result = new ChatRoomEntity(_tmpId, _tmpTitle, _tmpIsPin, _tmpMessages, _tmpHasNewMessage);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // The exception message carries the SQL text, which shows which query came
                        // back empty.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query when this Callable is garbage-collected, so
                // resubscribing to the Single still finds the id bound.
                _statement.release();
            }
        });
    }

    /**
     * Loads every room together with its decoded message list. An empty table gives an empty list,
     * not an error.
     */
    @Override
    public Single<List<ChatRoomEntity>> getChatRooms() {
        // The columns are named explicitly with aliases, so the name lookups below resolve to
        // these aliases, and messages_list comes first in the result.
        final String _sql = "SELECT `messages_list`, `chat_room_table`.`id` AS `id`, `chat_room_table`.`title` AS `title`, `chat_room_table`.`pin` AS `pin`, `chat_room_table`.`hasNewMessage` AS `hasNewMessage` FROM chat_room_table";
        // 0 placeholders, because the query has no arguments to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<ChatRoomEntity>>() {
            @Override
            public List<ChatRoomEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_list");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
                    final int _cursorIndexOfHasNewMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewMessage");
                    final List<ChatRoomEntity> _result = new ArrayList<ChatRoomEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatRoomEntity _item;
                        final MessageList _tmpMessages;
                        // Each room's JSON is decoded once per row, so the cost of this call grows
                        // with the total size of all stored message lists.
                        if (!_cursor.isNull(_cursorIndexOfMessages)) {
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfMessages)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMessages);
                            }
                            // Decoded by the same cached ChatMessageJsonConverter instance that
                            // encoded the list during insertChatRoom or insertChatRooms.
                            final List<ChatEntity> _tmpList = getChatConverter().fromJson(_tmp);
                            _tmpMessages = new MessageList(_tmpList);
                        } else {
                            _tmpMessages = null;
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final boolean _tmpIsPin;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPin);
                        _tmpIsPin = _tmp_1 != 0;
                        final boolean _tmpHasNewMessage;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHasNewMessage);
                        _tmpHasNewMessage = _tmp_2 != 0;
                        // Rooms are added in cursor order. The SQL has no ORDER BY, so callers
                        // should not rely on any particular room order.
                        _item = new ChatRoomEntity(_tmpId, _tmpTitle, _tmpIsPin, _tmpMessages, _tmpHasNewMessage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled query only when this Callable is garbage-collected, as in
                // the other reads.
                _statement.release();
            }
        });
    }
}
