/*
 * Caches league standings per season in team_standing_table, one row per season holding three JSON
 * columns for the total, home and away tables. A lazily fetched StandingListConverter serializes
 * each list in the insert adapter built by the constructor and deserializes them in getStanding.
 * getStanding runs its query synchronously on the caller's thread and returns null when no row
 * matches. saveStanding wraps the upsert in a transaction.
 */
package etalon.sports.ru.standing.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import etalon.sports.ru.standing.db.converter.StandingListConverter;

import java.util.Arrays;
import java.util.List;

import app.model.standings.TeamStandingEntity;
import app.model.standings.TeamStandingLineEntity;

public final class StandingDao implements StandingStore {

    private final RoomDatabase database;

    private final EntityInsertionAdapter<TeamStandingEntity> insertionAdapter;

    private StandingListConverter converter;

    public StandingDao(final RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TeamStandingEntity>(database) {
            @Override
            public String createQuery() {
                // Four placeholders in column order: bind fills slot 1 with the season id and
                // slots 2 to 4 with the three lists as JSON; a row conflicting on a unique key is
                // replaced rather than rejected.
                return "INSERT OR REPLACE INTO `team_standing_table` (`idSeason`,`totalList`,`homeList`,`awayList`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final TeamStandingEntity value) {
                if (value.getIdSeason() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIdSeason());
                }
                final String _tmp;
                // All three lists go through the same converter instance, and each null JSON
                // result is stored as NULL in its own column.
                _tmp = getConverter().toJson(value.getTotalList());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = getConverter().toJson(value.getHomeList());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = getConverter().toJson(value.getAwayList());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
            }
        };
    }

    /**
     * Lazily fetched and cached; synchronized so the bind path and the read path share a single
     * converter.
     */
    private synchronized StandingListConverter getConverter() {
        if (converter == null) {
            converter = database.getTypeConverter(StandingListConverter.class);
        }
        return converter;
    }

    /**
     * Names the one converter type this DAO requests from the database.
     */
    public static List<Class<?>> converterClasses() {
        return Arrays.<Class<?>>asList(StandingListConverter.class);
    }

    @Override
    public TeamStandingEntity getStanding(final String seasonId) {
        final String _sql = "SELECT * from team_standing_table WHERE idSeason = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null seasonId binds NULL, and idSeason = NULL matches no row, so the method then
        // returns null.
        if (seasonId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, seasonId);
        }
        // Throws early when called inside a suspending transaction, because this query runs
        // directly on the calling thread.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "idSeason");
            final int _cursorIndexOfTotalList = CursorUtil.getColumnIndexOrThrow(_cursor, "totalList");
            final int _cursorIndexOfHomeList = CursorUtil.getColumnIndexOrThrow(_cursor, "homeList");
            final int _cursorIndexOfAwayList = CursorUtil.getColumnIndexOrThrow(_cursor, "awayList");
            final TeamStandingEntity _result;
            // Only the first row is used; an empty cursor leaves the result null, and that null is
            // returned as-is rather than thrown.
            if (_cursor.moveToFirst()) {
                final String _tmpIdSeason;
                if (_cursor.isNull(_cursorIndexOfIdSeason)) {
                    _tmpIdSeason = null;
                } else {
                    _tmpIdSeason = _cursor.getString(_cursorIndexOfIdSeason);
                }
                final List<TeamStandingLineEntity> _tmpTotalList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTotalList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTotalList);
                }
                // Each column is read and converted independently, so a NULL in one list column
                // does not affect the other two.
                _tmpTotalList = getConverter().fromJson(_tmp);
                final List<TeamStandingLineEntity> _tmpHomeList;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHomeList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfHomeList);
                }
                _tmpHomeList = getConverter().fromJson(_tmp_1);
                final List<TeamStandingLineEntity> _tmpAwayList;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAwayList)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAwayList);
                }
                _tmpAwayList = getConverter().fromJson(_tmp_2);
                _result = new TeamStandingEntity(_tmpIdSeason, _tmpTotalList, _tmpHomeList, _tmpAwayList);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released right after the synchronous read, since nothing reuses it.
            // This differs from the Single-based reads, which release on finalize, and the cursor
            // is closed before the statement.
            _statement.release();
        }
    }

    @Override
    public void saveStanding(final TeamStandingEntity standing) {
        // Success is set only after the insert returns, so a failing converter or insert makes
        // endTransaction roll the write back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(standing);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
