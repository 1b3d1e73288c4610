/*
 * Stores and reads blog entries in the SQLite table blogs_table through Room. On write, a
 * BlogEntity and its nested author, avatar, ban, photo and top-comment objects are flattened into
 * 22 columns. Lists become JSON text through type converters that the database provides and that
 * are fetched lazily, and enums become their constant names. On read, each query looks up column
 * indexes by name, rebuilds the nested objects and treats a nested object as absent when all of
 * its columns are NULL. Inserts run synchronously inside a transaction, loadArticles defers its
 * query to an RxJava Single, and observeArticle re-runs its query through a LiveData whenever
 * blogs_table is invalidated.
 */
package etalon.sports.ru.content.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.comment.CommentEntity;
import app.content.model.BlockBodyEntity;
import app.content.model.BlogEntity;
import app.content.model.BlogPhotoEntity;
import app.content.model.MetaInfoPhotoEntity;
import app.content.model.TagEntity;
import app.content.model.TopCommentListEntity;
import app.user.entity.AvatarEntity;
import app.user.entity.BanEntity;
import app.user.entity.BanTimeTypeEntity;
import app.user.entity.UserEntity;
import app.user.entity.UserRole2;
import etalon.sports.ru.comment.db.CommentEntityListSerializer;
import etalon.sports.ru.content.db.converter.ArticleConverter;
import etalon.sports.ru.content.db.converter.BlogConverter;
import etalon.sports.ru.content.enums.PublishStatus;
import etalon.sports.ru.user.db.RoleListJson;
import reaction.UserReaction;

/**
 * Implements ArticleDao over BlogEntity rows for one RoomDatabase; the write path and both read
 * paths share the four converter fields below, which start null and are filled on first use.
 */
public final class BlogDaoImpl implements ArticleDao {
    /**
     * Used for transactions, for running queries, for looking up type converters and for the
     * invalidation tracker that drives observeArticle.
     */
    private final RoomDatabase database;

    /**
     * Holds the prepared INSERT OR REPLACE statement together with the code that binds one
     * BlogEntity into it; insert and insertAll both reuse it.
     */
    private final EntityInsertionAdapter<BlogEntity> insertionAdapter;

    /**
     * Serializes the tags column; read only through getTagConverter so the lookup happens once and
     * under a lock.
     */
    private BlogConverter tagConverter;

    /**
     * Serializes the author_roleList column; read only through getRoleConverter.
     */
    private RoleListJson roleConverter;

    /**
     * Serializes the list inside the top-level comment wrapper into top_level_comments_list; read
     * only through getCommentConverter.
     */
    private CommentEntityListSerializer commentConverter;

    /**
     * Serializes both structuredBody and structuredDescription; read only through
     * getBlockConverter.
     */
    private ArticleConverter blockConverter;

    /**
     * Shared statement that empties blogs_table; Room compiles it once and reuses it across calls.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only builds the insert adapter and the delete statement; no query runs and no converter is
     * fetched until the first insert or read.
     */
    public BlogDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BlogEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete any row that conflicts on a unique or primary key
                // and then insert the new one, so re-inserting an entity overwrites it instead of
                // failing; the 22 placeholders map one-to-one, in order, onto the bind indexes
                // used below.
                return "INSERT OR REPLACE INTO `blogs_table` (`id`,`title`,`publicationTime`,`structuredBody`,`structuredDescription`,`tags`,`commentsCount`,`likesCount`,`userReaction`,`url`,`status`,`author_id`,`author_name`,`author_daysRegistered`,`author_roleList`,`author_avatar_main`,`author_banned_type`,`author_banned_ban_time_type_until`,`photo_main`,`photo_metaInfo_width`,`photo_metaInfo_height`,`top_level_comments_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final BlogEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                // publicationTime is a primitive, so it is always bound; loadArticles filters and
                // sorts on this column.
                stmt.bindLong(3, value.getPublicationTime());
                final String _tmp;
                // The block list goes through ArticleConverter to JSON text, and a null result
                // from the converter is stored as NULL.
                _tmp = getBlockConverter().toJson(value.getStructuredBody());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = getBlockConverter().toJson(value.getStructuredDescription());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = getTagConverter().toJson(value.getTags());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                // Both counts are primitives, so they are always bound, even when zero.
                stmt.bindLong(7, value.getCommentsCount());
                stmt.bindLong(8, value.getLikesCount());
                // The reaction is stored as its constant name, for example LIKE is stored as the
                // text "LIKE", so renaming a constant makes rows that are already stored
                // unreadable.
                if (value.getUserReaction() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, __UserReaction_reactionToString(value.getUserReaction()));
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUrl());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, __PublishStatus_statusToString(value.getStatus()));
                }
                // The author is spread over columns 12 to 18; a null author binds all seven as
                // NULL, which is exactly the case the readers turn back into a null author.
                final UserEntity _tmp_3 = value.getAuthor();
                if (_tmp_3 != null) {
                    if (_tmp_3.getId() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmp_3.getId());
                    }
                    if (_tmp_3.getName() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmp_3.getName());
                    }
                    // daysRegistered is a primitive and is bound whenever an author exists, so an
                    // entity saved with an author always reads back with a non-null author, even
                    // if every other author field is null.
                    stmt.bindLong(14, _tmp_3.getDaysRegistered());
                    final String _tmp_4;
                    _tmp_4 = getRoleConverter().toJson(_tmp_3.getRoleList());
                    if (_tmp_4 == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmp_4);
                    }
                    // A missing avatar and an avatar whose main is null both leave column 16 NULL,
                    // and both read back as a null avatar.
                    final AvatarEntity _tmp_5 = _tmp_3.getAvatar();
                    if (_tmp_5 != null) {
                        if (_tmp_5.getMain() == null) {
                            stmt.bindNull(16);
                        } else {
                            stmt.bindString(16, _tmp_5.getMain());
                        }
                    } else {
                        stmt.bindNull(16);
                    }
                    // The ban spans columns 17 and 18: type goes in 17 and the until value of the
                    // nested time object goes in 18. A ban with both values null reads back as no
                    // ban.
                    final BanEntity _tmp_6 = _tmp_3.getBanned();
                    if (_tmp_6 != null) {
                        if (_tmp_6.getType() == null) {
                            stmt.bindNull(17);
                        } else {
                            stmt.bindString(17, _tmp_6.getType());
                        }
                        final BanTimeTypeEntity _tmp_7 = _tmp_6.getValue();
                        if (_tmp_7 != null) {
                            if (_tmp_7.getUntil() == null) {
                                stmt.bindNull(18);
                            } else {
                                stmt.bindString(18, _tmp_7.getUntil());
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
                // The photo fills columns 19 to 21; width and height are bound only when metaInfo
                // exists, and then both are bound, as primitives.
                final BlogPhotoEntity _tmp_8 = value.getPhoto();
                if (_tmp_8 != null) {
                    if (_tmp_8.getMain() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmp_8.getMain());
                    }
                    final MetaInfoPhotoEntity _tmp_9 = _tmp_8.getMetaInfo();
                    if (_tmp_9 != null) {
                        stmt.bindLong(20, _tmp_9.getWidth());
                        stmt.bindLong(21, _tmp_9.getHeight());
                    } else {
                        stmt.bindNull(20);
                        stmt.bindNull(21);
                    }
                } else {
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                }
                // Only the inner list of the wrapper is stored; a null wrapper, or a list the
                // converter turns into null, both leave column 22 NULL and read back as a null
                // wrapper.
                final TopCommentListEntity _tmp_10 = value.getTopLevelCommentList();
                if (_tmp_10 != null) {
                    final String _tmp_11;
                    _tmp_11 = getCommentConverter().toJson(_tmp_10.getList());
                    if (_tmp_11 == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmp_11);
                    }
                } else {
                    stmt.bindNull(22);
                }
            }
        };
        // Holds the statement that clears every row of blogs_table in one go.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM blogs_table";
                return _query;
            }
        };
    }

    /**
     * Maps the status to fixed text that must stay in step with __PublishStatus_stringToStatus.
     * The bind code checks for null before calling, and the default branch is reached only if
     * PublishStatus gains a constant that has no case here.
     */
    private String __PublishStatus_statusToString(final PublishStatus _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case PUBLISHED: {
                return "PUBLISHED";
            }
            case UNPUBLISHED: {
                return "UNPUBLISHED";
            }
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Inverse of the method above; any stored text other than the two names throws
     * IllegalArgumentException, which fails the whole read that meets it and not just one row.
     */
    private PublishStatus __PublishStatus_stringToStatus(final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "UNPUBLISHED": {
                return PublishStatus.UNPUBLISHED;
            }
            case "PUBLISHED": {
                return PublishStatus.PUBLISHED;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Fixed text for each of the three reactions; it must match the strings accepted by
     * __UserReaction_stringToReaction.
     */
    private String __UserReaction_reactionToString(final UserReaction _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case NONE: {
                return "NONE";
            }
            case LIKE: {
                return "LIKE";
            }
            case DISLIKE: {
                return "DISLIKE";
            }
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Turns stored reaction text back into the enum; null stays null, and any unknown text throws
     * and aborts the enclosing query.
     */
    private UserReaction __UserReaction_stringToReaction(final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "NONE": {
                return UserReaction.NONE;
            }
            case "LIKE": {
                return UserReaction.LIKE;
            }
            case "DISLIKE": {
                return UserReaction.DISLIKE;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Asks the database for its ArticleConverter instance on the first call and keeps it. The
     * method is synchronized so that a writer thread and a query thread racing on first use both
     * end up with the same cached instance.
     */
    private synchronized ArticleConverter getBlockConverter() {
        if (blockConverter == null) {
            blockConverter = database.getTypeConverter(ArticleConverter.class);
        }
        return blockConverter;
    }

    /**
     * Same lazy, locked lookup as getBlockConverter, for the comment list serializer.
     */
    private synchronized CommentEntityListSerializer getCommentConverter() {
        if (commentConverter == null) {
            commentConverter = database.getTypeConverter(CommentEntityListSerializer.class);
        }
        return commentConverter;
    }

    /**
     * Same lazy, locked lookup, for the tag converter.
     */
    private synchronized BlogConverter getTagConverter() {
        if (tagConverter == null) {
            tagConverter = database.getTypeConverter(BlogConverter.class);
        }
        return tagConverter;
    }

    /**
     * Same lazy, locked lookup, for the role list converter.
     */
    private synchronized RoleListJson getRoleConverter() {
        if (roleConverter == null) {
            roleConverter = database.getTypeConverter(RoleListJson.class);
        }
        return roleConverter;
    }

    // Type converters this DAO expects the database to provide.
    public static List<Class<?>> getConverterClasses() {
        // Names the same four classes that the lazy getters above fetch, so adding a converter
        // getter means adding its class here too.
        return Arrays.asList(
                ArticleConverter.class,
                BlogConverter.class,
                RoleListJson.class,
                CommentEntityListSerializer.class
        );
    }

    @Override
    public void insertAll(final List<BlogEntity> articles) {
        // Throws if the calling thread is inside a suspending Room transaction, where a blocking
        // transaction started here is not allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(articles);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<BlogEntity>> loadArticles(final long time, final int limit) {
        final String _sql = "SELECT * from blogs_table WHERE publicationTime < ? ORDER BY publicationTime DESC LIMIT ?";
        // Takes a pooled statement with two arguments and binds them now; the query itself runs
        // only when the Single is subscribed, and it runs again on every subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        _argIndex = 2;
        // In SQLite, LIMIT 0 returns no rows and a negative LIMIT removes the cap.
        _statement.bindLong(_argIndex, limit);
        return RxRoom.createSingle(new Callable<List<BlogEntity>>() {
            @Override
            public List<BlogEntity> call() throws Exception {
                // Runs the query with no cancellation signal; the cursor must be closed, which the
                // finally block below does.
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are resolved by name once per run, so the order of columns
                    // in SELECT * does not matter, but a renamed or missing column throws here
                    // before any row is read.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPublicationTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publicationTime");
                    final int _cursorIndexOfStructuredBody = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "structuredBody");
                    final int _cursorIndexOfStructuredDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "structuredDescription");
                    final int _cursorIndexOfTags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfCommentsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
                    final int _cursorIndexOfLikesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
                    final int _cursorIndexOfUserReaction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
                    final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
                    final int _cursorIndexOfDaysRegistered = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_daysRegistered");
                    final int _cursorIndexOfRoles = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_roleList");
                    final int _cursorIndexOfMain = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar_main");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_banned_type");
                    final int _cursorIndexOfUntil = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_banned_ban_time_type_until");
                    final int _cursorIndexOfMain_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_main");
                    final int _cursorIndexOfWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_metaInfo_width");
                    final int _cursorIndexOfHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_metaInfo_height");
                    final int _cursorIndexOfList = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_comments_list");
                    // Pre-sized to the row count, which is at most limit.
                    final List<BlogEntity> _result = new ArrayList<BlogEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        final long _tmpPublicationTime;
                        _tmpPublicationTime = _cursor.getLong(_cursorIndexOfPublicationTime);
                        final ArrayList<BlockBodyEntity> _tmpStructuredBody;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStructuredBody)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStructuredBody);
                        }
                        // The converter receives null when the column is NULL and decides what
                        // that becomes.
                        _tmpStructuredBody = getBlockConverter().fromJson(_tmp);
                        final ArrayList<BlockBodyEntity> _tmpStructuredDescription;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStructuredDescription)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStructuredDescription);
                        }
                        _tmpStructuredDescription = getBlockConverter().fromJson(_tmp_1);
                        final ArrayList<TagEntity> _tmpTags;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTags);
                        }
                        _tmpTags = getTagConverter().fromJson(_tmp_2);
                        final int _tmpCommentsCount;
                        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
                        final int _tmpLikesCount;
                        _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
                        final UserReaction _tmpUserReaction;
                        // There is no isNull check here: on Android's SQLite cursor, getString on
                        // a NULL value returns null, and the helper maps null to a null reaction.
                        _tmpUserReaction = __UserReaction_stringToReaction(_cursor.getString(_cursorIndexOfUserReaction));
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final PublishStatus _tmpStatus;
                        _tmpStatus = __PublishStatus_stringToStatus(_cursor.getString(_cursorIndexOfStatus));
                        final UserEntity _tmpAuthor;
                        // The author is null only when all seven author columns are NULL, which
                        // matches what bind writes for a null author.
                        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDaysRegistered) && _cursor.isNull(_cursorIndexOfRoles) && _cursor.isNull(_cursorIndexOfMain) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil)) {
                            _tmpAuthor = null;
                        } else {
                            final String _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfId_1)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final int _tmpDaysRegistered;
                            // getInt returns 0 for a NULL value, so a partly filled author row
                            // gets zero days.
                            _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfDaysRegistered);
                            final List<UserRole2> _tmpRoles;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfRoles)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfRoles);
                            }
                            _tmpRoles = getRoleConverter().fromJson(_tmp_3);
                            final AvatarEntity _tmpAvatar;
                            // An avatar is built only when author_avatar_main is non-NULL, so the
                            // inner null branch cannot be taken.
                            if (!_cursor.isNull(_cursorIndexOfMain)) {
                                final String _tmpMain;
                                if (_cursor.isNull(_cursorIndexOfMain)) {
                                    _tmpMain = null;
                                } else {
                                    _tmpMain = _cursor.getString(_cursorIndexOfMain);
                                }
                                _tmpAvatar = new AvatarEntity(_tmpMain);
                            } else {
                                _tmpAvatar = null;
                            }
                            final BanEntity _tmpBanned;
                            // The ban is null only when both of its columns are NULL. Otherwise a
                            // BanEntity is built, possibly with a null type, and its time object
                            // exists only when the until column is non-NULL.
                            if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil)) {
                                _tmpBanned = null;
                            } else {
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfType);
                                }
                                final BanTimeTypeEntity _tmpValue;
                                if (!_cursor.isNull(_cursorIndexOfUntil)) {
                                    final String _tmpUntil;
                                    if (_cursor.isNull(_cursorIndexOfUntil)) {
                                        _tmpUntil = null;
                                    } else {
                                        _tmpUntil = _cursor.getString(_cursorIndexOfUntil);
                                    }
                                    _tmpValue = new BanTimeTypeEntity(_tmpUntil);
                                } else {
                                    _tmpValue = null;
                                }
                                _tmpBanned = new BanEntity(_tmpType, _tmpValue);
                            }
                            _tmpAuthor = new UserEntity(_tmpId_1, _tmpName, _tmpAvatar, _tmpDaysRegistered, _tmpRoles, _tmpBanned);
                        }
                        final BlogPhotoEntity _tmpPhoto;
                        // The photo is dropped only when all three photo columns are NULL. Meta
                        // info is built if either width or height is non-NULL, and the missing one
                        // reads as 0: for example, width 640 with height NULL gives a size of 640
                        // by 0.
                        if (_cursor.isNull(_cursorIndexOfMain_1) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpPhoto = null;
                        } else {
                            final String _tmpMain_1;
                            if (_cursor.isNull(_cursorIndexOfMain_1)) {
                                _tmpMain_1 = null;
                            } else {
                                _tmpMain_1 = _cursor.getString(_cursorIndexOfMain_1);
                            }
                            final MetaInfoPhotoEntity _tmpMetaInfo;
                            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
                                _tmpMetaInfo = null;
                            } else {
                                final int _tmpWidth;
                                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                                final int _tmpHeight;
                                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                                _tmpMetaInfo = new MetaInfoPhotoEntity(_tmpWidth, _tmpHeight);
                            }
                            _tmpPhoto = new BlogPhotoEntity(_tmpMain_1, _tmpMetaInfo);
                        }
                        final TopCommentListEntity _tmpTopLevelComments;
                        // The wrapper is built only when the column holds text; the list inside it
                        // is whatever the comment converter returns for that text.
                        if (!_cursor.isNull(_cursorIndexOfList)) {
                            final ArrayList<CommentEntity> _tmpList;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfList)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfList);
                            }
                            _tmpList = getCommentConverter().fromJson(_tmp_4);
                            _tmpTopLevelComments = new TopCommentListEntity(_tmpList);
                        } else {
                            _tmpTopLevelComments = null;
                        }
                        // The constructor takes its arguments in a different order from the
                        // columns: author, photo, tags and the comment wrapper come before the two
                        // counts.
                        _result.add(new BlogEntity(_tmpId, _tmpTitle, _tmpPublicationTime, _tmpStructuredBody, _tmpStructuredDescription, _tmpAuthor, _tmpPhoto, _tmpTags, _tmpTopLevelComments, _tmpCommentsCount, _tmpLikesCount, _tmpUserReaction, _tmpUrl, _tmpStatus));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a converter or an enum lookup throws, and
                    // that exception then reaches the Single as an error.
                    _cursor.close();
                }
            }

            // The pooled statement is returned only when this callable is garbage collected,
            // because every subscription to the Single reuses the same bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<BlogEntity> observeArticle(final String uuid) {
        final String _sql = "SELECT * FROM blogs_table WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        // The false flag runs the query outside a transaction; blogs_table is the only table whose
        // changes trigger a recompute.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"blogs_table"}, false, new Callable<BlogEntity>() {
            @Override
            public BlogEntity call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPublicationTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publicationTime");
                    final int _cursorIndexOfStructuredBody = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "structuredBody");
                    final int _cursorIndexOfStructuredDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "structuredDescription");
                    final int _cursorIndexOfTags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfCommentsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
                    final int _cursorIndexOfLikesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
                    final int _cursorIndexOfUserReaction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
                    final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
                    final int _cursorIndexOfDaysRegistered = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_daysRegistered");
                    final int _cursorIndexOfRoles = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_roleList");
                    final int _cursorIndexOfMain = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar_main");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_banned_type");
                    final int _cursorIndexOfUntil = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author_banned_ban_time_type_until");
                    final int _cursorIndexOfMain_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_main");
                    final int _cursorIndexOfWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_metaInfo_width");
                    final int _cursorIndexOfHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_metaInfo_height");
                    final int _cursorIndexOfList = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_comments_list");
                    final BlogEntity _result;
                    // Only the first row is turned into an entity; any further rows are ignored.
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
                        final long _tmpPublicationTime;
                        _tmpPublicationTime = _cursor.getLong(_cursorIndexOfPublicationTime);
                        final ArrayList<BlockBodyEntity> _tmpStructuredBody;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStructuredBody)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStructuredBody);
                        }
                        _tmpStructuredBody = getBlockConverter().fromJson(_tmp);
                        final ArrayList<BlockBodyEntity> _tmpStructuredDescription;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStructuredDescription)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStructuredDescription);
                        }
                        _tmpStructuredDescription = getBlockConverter().fromJson(_tmp_1);
                        final ArrayList<TagEntity> _tmpTags;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTags);
                        }
                        _tmpTags = getTagConverter().fromJson(_tmp_2);
                        final int _tmpCommentsCount;
                        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
                        final int _tmpLikesCount;
                        _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
                        final UserReaction _tmpUserReaction;
                        _tmpUserReaction = __UserReaction_stringToReaction(_cursor.getString(_cursorIndexOfUserReaction));
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final PublishStatus _tmpStatus;
                        _tmpStatus = __PublishStatus_stringToStatus(_cursor.getString(_cursorIndexOfStatus));
                        final UserEntity _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDaysRegistered) && _cursor.isNull(_cursorIndexOfRoles) && _cursor.isNull(_cursorIndexOfMain) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil)) {
                            _tmpAuthor = null;
                        } else {
                            final String _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfId_1)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final int _tmpDaysRegistered;
                            _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfDaysRegistered);
                            final List<UserRole2> _tmpRoles;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfRoles)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfRoles);
                            }
                            _tmpRoles = getRoleConverter().fromJson(_tmp_3);
                            final AvatarEntity _tmpAvatar;
                            if (!_cursor.isNull(_cursorIndexOfMain)) {
                                final String _tmpMain;
                                if (_cursor.isNull(_cursorIndexOfMain)) {
                                    _tmpMain = null;
                                } else {
                                    _tmpMain = _cursor.getString(_cursorIndexOfMain);
                                }
                                _tmpAvatar = new AvatarEntity(_tmpMain);
                            } else {
                                _tmpAvatar = null;
                            }
                            final BanEntity _tmpBanned;
                            if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil)) {
                                _tmpBanned = null;
                            } else {
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfType);
                                }
                                final BanTimeTypeEntity _tmpValue;
                                if (!_cursor.isNull(_cursorIndexOfUntil)) {
                                    final String _tmpUntil;
                                    if (_cursor.isNull(_cursorIndexOfUntil)) {
                                        _tmpUntil = null;
                                    } else {
                                        _tmpUntil = _cursor.getString(_cursorIndexOfUntil);
                                    }
                                    _tmpValue = new BanTimeTypeEntity(_tmpUntil);
                                } else {
                                    _tmpValue = null;
                                }
                                _tmpBanned = new BanEntity(_tmpType, _tmpValue);
                            }
                            _tmpAuthor = new UserEntity(_tmpId_1, _tmpName, _tmpAvatar, _tmpDaysRegistered, _tmpRoles, _tmpBanned);
                        }
                        final BlogPhotoEntity _tmpPhoto;
                        if (_cursor.isNull(_cursorIndexOfMain_1) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpPhoto = null;
                        } else {
                            final String _tmpMain_1;
                            if (_cursor.isNull(_cursorIndexOfMain_1)) {
                                _tmpMain_1 = null;
                            } else {
                                _tmpMain_1 = _cursor.getString(_cursorIndexOfMain_1);
                            }
                            final MetaInfoPhotoEntity _tmpMetaInfo;
                            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
                                _tmpMetaInfo = null;
                            } else {
                                final int _tmpWidth;
                                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                                final int _tmpHeight;
                                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                                _tmpMetaInfo = new MetaInfoPhotoEntity(_tmpWidth, _tmpHeight);
                            }
                            _tmpPhoto = new BlogPhotoEntity(_tmpMain_1, _tmpMetaInfo);
                        }
                        final TopCommentListEntity _tmpTopLevelComments;
                        if (!_cursor.isNull(_cursorIndexOfList)) {
                            final ArrayList<CommentEntity> _tmpList;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfList)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfList);
                            }
                            _tmpList = getCommentConverter().fromJson(_tmp_4);
                            _tmpTopLevelComments = new TopCommentListEntity(_tmpList);
                        } else {
                            _tmpTopLevelComments = null;
                        }
                        _result = new BlogEntity(_tmpId, _tmpTitle, _tmpPublicationTime, _tmpStructuredBody, _tmpStructuredDescription, _tmpAuthor, _tmpPhoto, _tmpTags, _tmpTopLevelComments, _tmpCommentsCount, _tmpLikesCount, _tmpUserReaction, _tmpUrl, _tmpStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled statement only when the LiveData's callable is collected, since
            // the statement is re-run on every invalidation.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insert(final BlogEntity value) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(value);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

}
