/*
 * Stores and loads a team's season list as one row of statistic_team_table. The list is kept as a
 * JSON string column and converted back through a SeasonListConverter that is taken lazily from
 * the database. The constructor builds an insert adapter whose bind step runs the converter.
 * saveSeason pushes an entity through that adapter inside a transaction, and loadSeason returns a
 * Single that reads the row back and rebuilds the entity with the same cached converter.
 */
package etalon.sports.ru.season.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import etalon.sports.ru.season.db.converter.SeasonListConverter;

import app.model.statistics.StatisticTeamEntity;
import app.model.statistics.StatisticTeamSeasonEntity;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public final class TeamSeasonDao implements SeasonDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<StatisticTeamEntity> insertionAdapter;

    private SeasonListConverter converter;

    public TeamSeasonDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<StatisticTeamEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes each save an upsert: if the new row conflicts with an
                // existing row on a unique key, the old row is replaced instead of the insert
                // failing.
                return "INSERT OR REPLACE INTO `statistic_team_table` (`id`,`teamSeasons`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StatisticTeamEntity value) {
                // A null id is bound as SQL NULL rather than passed to bindString; parameter
                // indexes 1 and 2 follow the column order in the INSERT text.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final String _tmp;
                // The season list becomes a JSON string here; a null result from the converter is
                // stored as NULL in the teamSeasons column.
                _tmp = getConverter().toJson(value.getTeamSeasons());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
    }

    /**
     * Fetches the converter from the database on first use and caches it; synchronized so binds
     * and reads running on different threads share one instance.
     */
    private synchronized SeasonListConverter getConverter() {
        if (converter == null) {
            converter = database.getTypeConverter(SeasonListConverter.class);
        }
        return converter;
    }

    /**
     * Lists the single converter type this DAO requests through getTypeConverter.
     */
    public static List<Class<?>> converterClasses() {
        return Arrays.<Class<?>>asList(SeasonListConverter.class);
    }

    @Override
    public Single<StatisticTeamEntity> loadSeason(final String id) {
        final String _sql = "SELECT * FROM statistic_team_table WHERE id = ?";
        // acquire takes a pooled statement with one argument slot; it has to be released later,
        // which happens in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // With a null id the WHERE clause becomes id = NULL, which SQL never treats as true, so
        // the Single ends in EmptyResultSetException.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The query runs only when the Single is subscribed, and again on every subscription, each
        // time with the same bound statement.
        return RxRoom.createSingle(new Callable<StatisticTeamEntity>() {
            @Override
            public StatisticTeamEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTeamSeasons = CursorUtil.getColumnIndexOrThrow(_cursor, "teamSeasons");
                    final StatisticTeamEntity _result;
                    // Only the first row is read; if the cursor is empty the result stays null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final List<StatisticTeamSeasonEntity> _tmpTeamSeasons;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTeamSeasons)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTeamSeasons);
                        }
                        // The stored JSON, or null for a NULL column, is handed to the converter
                        // to rebuild the list.
                        _tmpTeamSeasons = getConverter().fromJson(_tmp);
                        _result = new StatisticTeamEntity(_tmpId, _tmpTeamSeasons);
                    } else {
                        _result = null;
                    }
                    // An empty result becomes an error for the Single rather than a null emission,
                    // since a Single cannot emit null.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only when the callable is garbage collected, not after
                // each call, because later subscriptions reuse it.
                _statement.release();
            }
        });
    }

    @Override
    public void saveSeason(final StatisticTeamEntity item) {
        // Fails at once if called while a suspending transaction is running on this thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            // Success is marked only after the insert returns, so an exception from the converter
            // or the insert makes endTransaction roll the write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
