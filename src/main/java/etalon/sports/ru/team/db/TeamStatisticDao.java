/*
 * Stores and reads a team's statistics as one row of statistic_team_table, holding the team id and
 * three JSON list columns: current tournaments, last five and roster. Each list has its own
 * converter, fetched lazily from the database and cached in its own field. Each converter serves
 * both the insert adapter built in the constructor and fetchTeam when it rebuilds the
 * TeamStatistic. fetchTeam returns a Single that queries on subscription and fails on an empty
 * result, while saveTeam upserts inside a transaction.
 */
package etalon.sports.ru.team.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import etalon.sports.ru.team.db.converter.MatchListConverter;
import etalon.sports.ru.team.db.converter.SquadListConverter;
import etalon.sports.ru.team.db.converter.TeamListConverter;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import entity.CurrentSeason;
import domain.LastFiveDomain;
import entity.PlayerProfile;
import domain.TeamStatistic;

public final class TeamStatisticDao implements TeamDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<TeamStatistic> insertionAdapter;
    private SquadListConverter converter;
    private TeamListConverter tournamentsConverter;
    private MatchListConverter rosterConverter;

    public TeamStatisticDao(final RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TeamStatistic>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 4 follow this column order; OR REPLACE turns a conflict on a
                // unique key into a replacement of the existing row.
                return "INSERT OR REPLACE INTO `statistic_team_table` (`id`,`currentTournamentsList`,`lastFiveList`,`rosterList`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final TeamStatistic value) {
                // The team id goes to slot 1, and a null id is bound as NULL.
                if (value.getTeamId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTeamId());
                }
                final String _tmp;
                // Each list column has a fixed converter. currentTournaments uses getConverter,
                // lastFive uses getTournamentsConverter and roster uses getRosterConverter, and
                // fetchTeam must read each column back with the converter that wrote it.
                _tmp = getConverter().toJson(value.getCurrentTournaments());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = getTournamentsConverter().toJson(value.getLastFive());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = getRosterConverter().toJson(value.getRoster());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
            }
        };
    }

    /**
     * Each of the three converters is fetched on first use and cached. Every getter is
     * synchronized on this DAO, so only one thread at a time can initialize any of them.
     */
    private synchronized SquadListConverter getConverter() {
        if (converter == null) {
            converter = database.getTypeConverter(SquadListConverter.class);
        }
        return converter;
    }

    private synchronized TeamListConverter getTournamentsConverter() {
        if (tournamentsConverter == null) {
            tournamentsConverter = database.getTypeConverter(TeamListConverter.class);
        }
        return tournamentsConverter;
    }

    private synchronized MatchListConverter getRosterConverter() {
        if (rosterConverter == null) {
            rosterConverter = database.getTypeConverter(MatchListConverter.class);
        }
        return rosterConverter;
    }

    /**
     * Returns the three converter types this DAO requests through getTypeConverter.
     */
    public static List<Class<?>> converterClasses() {
        return Arrays.<Class<?>>asList(SquadListConverter.class, TeamListConverter.class, MatchListConverter.class);
    }

    @Override
    public Single<TeamStatistic> fetchTeam(final String id) {
        final String _sql = "SELECT * FROM statistic_team_table WHERE id = ?";
        // One-slot pooled statement; it stays bound for the life of the Single and is released
        // only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL; id = NULL never matches, so subscribers get
        // EmptyResultSetException.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // createSingle defers the query until subscription and reruns it for each subscriber.
        return RxRoom.createSingle(new Callable<TeamStatistic>() {
            @Override
            public TeamStatistic call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // getColumnIndexOrThrow fails the Single if the result lacks any of these four
                    // columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCurrentTournamentsList = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTournamentsList");
                    final int _cursorIndexOfLastFiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFiveList");
                    final int _cursorIndexOfRosterList = CursorUtil.getColumnIndexOrThrow(_cursor, "rosterList");
                    final TeamStatistic _result;
                    // Only the first matching row is converted; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final List<CurrentSeason> _tmpCurrentTournamentsList;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCurrentTournamentsList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCurrentTournamentsList);
                        }
                        // Same converter pairing as in bind; the stored JSON string, or null for a
                        // NULL column, is passed to fromJson.
                        _tmpCurrentTournamentsList = getConverter().fromJson(_tmp);
                        final List<LastFiveDomain> _tmpLastFiveList;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLastFiveList)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfLastFiveList);
                        }
                        _tmpLastFiveList = getTournamentsConverter().fromJson(_tmp_1);
                        final List<PlayerProfile> _tmpRosterList;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRosterList)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfRosterList);
                        }
                        _tmpRosterList = getRosterConverter().fromJson(_tmp_2);
                        _result = new TeamStatistic(_tmpId, _tmpCurrentTournamentsList, _tmpLastFiveList, _tmpRosterList);
                    } else {
                        _result = null;
                    }
                    // A missing row becomes an error, since a Single cannot emit null.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement outlives this call so a new
                    // subscription can reuse it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void saveTeam(final TeamStatistic team) {
        // Rejects calls made from inside a suspending transaction before opening its own.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(team);
            // Commit is flagged only after the insert completes, so any exception from a converter
            // or the insert leads endTransaction to roll back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
