/*
 * Stores tags in the SQLite table tags_table through Room and reads them back as RxJava Singles.
 * The constructor builds one insertion adapter that binds a Tag's seven fields to an upsert
 * statement, and insertPersonalizedFeed runs that adapter over a whole list inside one
 * transaction. observeTags and getAllTags each acquire a query, wrap it in a Single and map every
 * cursor row back into a Tag; observeTags keeps only rows whose selected flag is 1. Two private
 * helpers turn TagType into the text stored in the type column and back again, and both throw on
 * values they don't list.
 */
package etalon.sports.ru.feed.personalize;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.Tag;
import entity.TagType;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TagsDaoImpl implements PersonalizedFeedDao {

    /**
     * Shared by the insertion adapter, both query callables and the transaction in
     * insertPersonalizedFeed, so all of them work on the same database.
     */
    private final RoomDatabase database;

    /**
     * Built once per DAO and reused for every insertPersonalizedFeed call.
     */
    private final  EntityInsertionAdapter<Tag> insertionAdapter;

    public TagsDaoImpl(final RoomDatabase database) {
        this.database = database;
        // In the anonymous adapter, createQuery supplies the SQL and bind fills its seven
        // placeholders from one Tag; insert calls bind once for each element of the list.
        this.insertionAdapter = new EntityInsertionAdapter<Tag>(database) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that clashes with an existing row on a unique
                // constraint replaces that row instead of failing the insert.
                return "INSERT OR REPLACE INTO `tags_table` (`id`,`title`,`smallName`,`image`,`type`,`selected`,`countryName`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Tag entity) {
                // Placeholder indexes start at 1 and follow the column order in createQuery. Each
                // nullable string is bound as SQL NULL when it is absent.
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getId());
                }
                if (entity.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getTitle());
                }
                if (entity.getSmallName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getSmallName());
                }
                if (entity.getImage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getImage());
                }
                if (entity.getType() == null) {
                    stmt.bindNull(5);
                } else {
                    // The enum is stored as the text of its name, so TagType.CLUB is written as
                    // "CLUB".
                    stmt.bindString(5, __TagType_enumToString(entity.getType()));
                }
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 or 0. The selected = 1
                // filter in observeTags depends on this encoding.
                _tmp = entity.isSelected() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                if (entity.getCountryName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getCountryName());
                }
            }
        };
    }

    /**
     * Returns only the tags whose selected flag is 1. The query runs inside call() when the Single
     * is subscribed, not when this method returns.
     */
    @Override
    public Single<List<Tag>> observeTags() {
        final String _sql = "SELECT * FROM tags_table WHERE selected = 1";
        // Zero bind arguments, because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<Tag>>() {
            @Override
            public List<Tag> call() throws Exception {
                // The cursor is closed in the finally block, so it is released even when a row
                // fails to map.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up once by name, so the loop does not depend on
                    // the column order SELECT * returns. A missing column throws before any row is
                    // read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSmallName = CursorUtil.getColumnIndexOrThrow(_cursor, "smallName");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
                    // Presized to the row count. An empty result gives an empty list, not an
                    // error.
                    final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Tag _item;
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
                        final String _tmpSmallName;
                        if (_cursor.isNull(_cursorIndexOfSmallName)) {
                            _tmpSmallName = null;
                        } else {
                            _tmpSmallName = _cursor.getString(_cursorIndexOfSmallName);
                        }
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final TagType _tmpType;
                        // This column is read without a null check. The helper returns null for
                        // null text and throws for unknown text, and that exception fails the
                        // Single.
                        _tmpType = __TagType_stringToEnum(_cursor.getString(_cursorIndexOfType));
                        final boolean _tmpSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        // Any nonzero integer reads as true: 1 gives true and 0 gives false.
                        _tmpSelected = _tmp != 0;
                        final String _tmpCountryName;
                        if (_cursor.isNull(_cursorIndexOfCountryName)) {
                            _tmpCountryName = null;
                        } else {
                            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                        }
                        // The constructor arguments follow the same field order the adapter binds
                        // on insert.
                        _item = new Tag(_tmpId,_tmpTitle,_tmpSmallName,_tmpImage,_tmpType,_tmpSelected,_tmpCountryName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the acquired query object to its pool only when the callable is collected,
            // because each new subscription runs call() again with the same statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Uses the same row mapping as observeTags but without a WHERE clause, so tags whose flag is 0
     * are returned too.
     */
    @Override
    public Single<List<Tag>> getAllTags() {
        final String _sql = "SELECT * FROM tags_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<Tag>>() {
            @Override
            public List<Tag> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSmallName = CursorUtil.getColumnIndexOrThrow(_cursor, "smallName");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
                    final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Tag _item;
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
                        final String _tmpSmallName;
                        if (_cursor.isNull(_cursorIndexOfSmallName)) {
                            _tmpSmallName = null;
                        } else {
                            _tmpSmallName = _cursor.getString(_cursorIndexOfSmallName);
                        }
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final TagType _tmpType;
                        _tmpType = __TagType_stringToEnum(_cursor.getString(_cursorIndexOfType));
                        final boolean _tmpSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        _tmpSelected = _tmp != 0;
                        final String _tmpCountryName;
                        if (_cursor.isNull(_cursorIndexOfCountryName)) {
                            _tmpCountryName = null;
                        } else {
                            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                        }
                        _item = new Tag(_tmpId,_tmpTitle,_tmpSmallName,_tmpImage,_tmpType,_tmpSelected,_tmpCountryName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes all tags in one transaction. If insert throws, setTransactionSuccessful is skipped
     * and endTransaction in the finally block rolls back every row written so far. An empty list
     * commits with no changes.
     */
    @Override
    public void insertPersonalizedFeed(final List<Tag> tags) {
        // Room's check that this blocking transaction is not being started inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(tags);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Maps each listed TagType constant to its exact name. A null value gives null, although bind
     * checks for null before calling here. An unlisted constant throws IllegalArgumentException.
     */
    private String __TagType_enumToString(final TagType _value) {
        if (_value == null) {
            return null;
        } else {switch (_value) {
            case UNCATEGORIZED:
                return "UNCATEGORIZED";
            case LEAGUE:
                return "LEAGUE";
            case CLUB:
                return "CLUB";
            case NONE:
                return "NONE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
        }
    }

    /**
     * Reverses enumToString. Matching is exact and case-sensitive, so stored text such as "club"
     * throws IllegalArgumentException instead of mapping to CLUB.
     */
    private TagType __TagType_stringToEnum(final String _value) {
        if (_value == null) {
            return null;
        } else {switch (_value) {
            case "LEAGUE":
                return TagType.LEAGUE;
            case "CLUB":
                return TagType.CLUB;
            case "NONE":
                return TagType.NONE;
            case "UNCATEGORIZED":
                return TagType.UNCATEGORIZED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
        }
    }

    /**
     * Reports no dependency classes. Collections.emptyList returns a list that cannot be modified.
     */
    public static List<Class<?>> dependencies() {
        return Collections.emptyList();
    }
}
