package etalon.sports.ru.player.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.AvatarSource;
import app.entity.LastMatchesEntity;
import app.entity.Nationality;
import app.entity.PlayerCareerEntity;
import app.entity.PlayerEntity;
import app.entity.PlayerSeasonStatEntity;
import app.entity.PlayerTotalStatEntity;
import app.entity.StatByYearTeamEntity;
import app.player.PlayerPosition;

import etalon.sports.ru.player.db.converter.PlayerItemListConverter;
import etalon.sports.ru.player.db.converter.PlayerListConverter;
import etalon.sports.ru.player.db.converter.PlayerTeamListConverter;
import etalon.sports.ru.player.db.converter.PositionListConverter;
import etalon.sports.ru.player.db.converter.SquadListConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes PlayerEntity rows in player_table. List fields go through type converters, and
 * the avatar, picture and total stat are spread over flat columns.
 */
public final class PlayerDaoImpl implements PlayerDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<PlayerEntity> insertionAdapter;

  private PositionListConverter statByYearTeamConverter;

  private PlayerListConverter nationalityConverter;

  private PlayerTeamListConverter careerConverter;

  private PlayerItemListConverter statConverter;

  private SquadListConverter matchConverter;

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Builds the insert and delete-all statements up front. The converters are fetched later, on
   * first use.
   */
  public PlayerDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<PlayerEntity>(__db) {
      @Override
      public String createQuery() {
        // Inserting an existing id replaces the stored row. The column order here fixes the bind
        // indices 1 to 18 used in bind below, so both must change together.
        return "INSERT OR REPLACE INTO `player_table` (`id`,`name`,`firstName`,`lastName`,`position`,`dateOfBirth`,`nationality`,`stat`,`lastMatches`,`careers`,`statByYearTeam`,`avatar_main`,`picture_main`,`totalStat_matchesPlayed`,`totalStat_goalsScored`,`totalStat_assists`,`totalStat_cleanSheet`,`totalStat_avgGoalsConceded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlayerEntity entity) {
        // Each index matches the column's position in the INSERT list. For example, index 5 is
        // position and index 14 is totalStat_matchesPlayed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(5);
        } else {
          // The position is stored as the constant's name. The two private mapping helpers must
          // list the same names as PlayerPosition.
          statement.bindString(5, __PlayerPosition_enumToString(entity.getPosition()));
        }
        if (entity.getDateOfBirth() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDateOfBirth());
        }
        // Each list column is stored as the string its converter produces, and a null from the
        // converter is stored as NULL.
        final String _tmp;
        _tmp = __getPlayerListConverter().listToString(entity.getNationality());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __getPlayerItemListConverter().listToString(entity.getStat());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __getSquadListConverter().listToString(entity.getLastMatches());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __getPlayerTeamListConverter().listToString(entity.getCareers());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __getPositionListConverter().listToString(entity.getStatByYearTeam());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        // Only main of each AvatarSource is persisted. A null AvatarSource and a null main both
        // store NULL.
        final AvatarSource _tmpAvatar = entity.getAvatar();
        if (_tmpAvatar != null) {
          if (_tmpAvatar.getUrl() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpAvatar.getUrl());
          }
        } else {
          statement.bindNull(12);
        }
        final AvatarSource _tmpPicture = entity.getPicture();
        if (_tmpPicture != null) {
          if (_tmpPicture.getUrl() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpPicture.getUrl());
          }
        } else {
          statement.bindNull(13);
        }
        // The total stat is flattened into five totalStat_ columns. A null stat object stores NULL
        // in all five, which is what the read side checks for.
        final PlayerTotalStatEntity _tmpTotalStat = entity.getTotalStat();
        if (_tmpTotalStat != null) {
          statement.bindLong(14, _tmpTotalStat.getMatchesPlayed());
          statement.bindLong(15, _tmpTotalStat.getGoalsScored());
          statement.bindLong(16, _tmpTotalStat.getAssists());
          statement.bindLong(17, _tmpTotalStat.getCleanSheet());
          statement.bindLong(18, _tmpTotalStat.getAvgGoalsConceded());
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
      }
    };
    // The statement is compiled once and shared. It removes every row, not just one player.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM player_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PlayerEntity item) {
    // Insert blocks the calling thread and runs in its own transaction, so a converter that throws
    // during bind leaves the table unchanged.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(item);
      // Without this mark, endTransaction rolls back the insert.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Loads one player once. Each subscription runs the query again, and it fails if no row has this
   * id.
   */
  @Override
  public Single<PlayerEntity> loadPlayer(final String itemId) {
    final String _sql = "SELECT * FROM player_table WHERE id = ?";
    // The query comes from a shared pool with one argument slot and must be released when no
    // longer needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    // The query runs on each subscription, so every subscriber gets a fresh read.
    return RxRoom.createSingle(new Callable<PlayerEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public PlayerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // These lookups throw if a column is missing, so renaming a column needs the same change
          // here, in the insert query and in observePlayer.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
          final int _cursorIndexOfStat = CursorUtil.getColumnIndexOrThrow(_cursor, "stat");
          final int _cursorIndexOfLastMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMatches");
          final int _cursorIndexOfCareers = CursorUtil.getColumnIndexOrThrow(_cursor, "careers");
          final int _cursorIndexOfStatByYearTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "statByYearTeam");
          final int _cursorIndexOfAvatarMain = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_main");
          final int _cursorIndexOfPictureMain = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_main");
          final int _cursorIndexOfTotalStatMatchesPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_matchesPlayed");
          final int _cursorIndexOfTotalStatGoalsScored = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_goalsScored");
          final int _cursorIndexOfTotalStatAssists = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_assists");
          final int _cursorIndexOfTotalStatCleanSheet = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_cleanSheet");
          final int _cursorIndexOfTotalStatAvgGoalsConceded = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_avgGoalsConceded");
          final PlayerEntity _result;
          // Only the first row is read, and any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final PlayerPosition _tmpPosition;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPosition);
            // A null string maps to a null position. Any stored string other than the five names
            // throws and fails the load.
            _tmpPosition = __PlayerPosition_stringToEnum(_tmp);
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final List<Nationality> _tmpNationality;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNationality)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNationality);
            }
            _tmpNationality = __getPlayerListConverter().stringToList(_tmp_1);
            final ArrayList<PlayerSeasonStatEntity> _tmpStat;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStat)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStat);
            }
            _tmpStat = __getPlayerItemListConverter().stringToList(_tmp_2);
            final ArrayList<LastMatchesEntity> _tmpLastMatches;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastMatches)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastMatches);
            }
            _tmpLastMatches = __getSquadListConverter().stringToList(_tmp_3);
            final ArrayList<PlayerCareerEntity> _tmpCareers;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCareers)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCareers);
            }
            _tmpCareers = __getPlayerTeamListConverter().stringToList(_tmp_4);
            final ArrayList<StatByYearTeamEntity> _tmpStatByYearTeam;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStatByYearTeam)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStatByYearTeam);
            }
            _tmpStatByYearTeam = __getPositionListConverter().stringToList(_tmp_5);
            final AvatarSource _tmpAvatar;
            // A NULL avatar_main reads back as a null avatar. So an entity saved with an
            // AvatarSource whose main is null comes back with no AvatarSource at all, not an empty
            // one.
            if (!_cursor.isNull(_cursorIndexOfAvatarMain)) {
              final String _tmpAvatar1;
              if (_cursor.isNull(_cursorIndexOfAvatarMain)) {
                _tmpAvatar1 = null;
              } else {
                _tmpAvatar1 = _cursor.getString(_cursorIndexOfAvatarMain);
              }
              _tmpAvatar = new AvatarSource(_tmpAvatar1);
            } else {
              _tmpAvatar = null;
            }
            final AvatarSource _tmpPicture;
            // Same rule as the avatar: a NULL picture_main gives a null picture, not an
            // AvatarSource holding null.
            if (!_cursor.isNull(_cursorIndexOfPictureMain)) {
              final String _tmpPicture1;
              if (_cursor.isNull(_cursorIndexOfPictureMain)) {
                _tmpPicture1 = null;
              } else {
                _tmpPicture1 = _cursor.getString(_cursorIndexOfPictureMain);
              }
              _tmpPicture = new AvatarSource(_tmpPicture1);
            } else {
              _tmpPicture = null;
            }
            // The embedded total stat is absent only when all of its columns are null
            final PlayerTotalStatEntity _tmpTotalStat;
            // A stat object is built unless all five columns are NULL, so a row with only one of
            // them set still yields one. Rows written by insert always have all five set or all
            // five NULL.
            if (!(_cursor.isNull(_cursorIndexOfTotalStatMatchesPlayed) && _cursor.isNull(_cursorIndexOfTotalStatGoalsScored) && _cursor.isNull(_cursorIndexOfTotalStatAssists) && _cursor.isNull(_cursorIndexOfTotalStatCleanSheet) && _cursor.isNull(_cursorIndexOfTotalStatAvgGoalsConceded))) {
              final int _tmpMatchesPlayed;
              _tmpMatchesPlayed = _cursor.getInt(_cursorIndexOfTotalStatMatchesPlayed);
              final int _tmpGoalsScored;
              _tmpGoalsScored = _cursor.getInt(_cursorIndexOfTotalStatGoalsScored);
              final int _tmpAssists;
              _tmpAssists = _cursor.getInt(_cursorIndexOfTotalStatAssists);
              final int _tmpCleanSheet;
              _tmpCleanSheet = _cursor.getInt(_cursorIndexOfTotalStatCleanSheet);
              final int _tmpAvgGoalsConceded;
              _tmpAvgGoalsConceded = _cursor.getInt(_cursorIndexOfTotalStatAvgGoalsConceded);
              _tmpTotalStat = new PlayerTotalStatEntity(_tmpMatchesPlayed,_tmpGoalsScored,_tmpAssists,_tmpCleanSheet,_tmpAvgGoalsConceded);
            } else {
              _tmpTotalStat = null;
            }
            // The argument order follows the PlayerEntity constructor, not the column order.
            // Avatar comes fifth and picture eighth.
            _result = new PlayerEntity(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpAvatar,_tmpPosition,_tmpDateOfBirth,_tmpPicture,_tmpNationality,_tmpStat,_tmpTotalStat,_tmpLastMatches,_tmpCareers,_tmpStatByYearTeam);
          } else {
            _result = null;
          }
          // When no row matches, the Single fails with EmptyResultSetException rather than
          // emitting null. A null itemId always ends here, because "id = NULL" never matches in
          // SQL.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Watches one player by id and emits the current row, or null, after every change to
   * player_table.
   */
  @Override
  public LiveData<PlayerEntity> observePlayer(final String id) {
    final String _sql = "SELECT * FROM player_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The callable reruns whenever player_table is invalidated, which includes any insert or
    // delete on that table, not just changes to this id.
    return database.getInvalidationTracker().createLiveData(new String[]{"player_table"}, false, new Callable<PlayerEntity>() {
      @Override
      public PlayerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
          final int _cursorIndexOfStat = CursorUtil.getColumnIndexOrThrow(_cursor, "stat");
          final int _cursorIndexOfLastMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMatches");
          final int _cursorIndexOfCareers = CursorUtil.getColumnIndexOrThrow(_cursor, "careers");
          final int _cursorIndexOfStatByYearTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "statByYearTeam");
          final int _cursorIndexOfAvatarMain = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_main");
          final int _cursorIndexOfPictureMain = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_main");
          final int _cursorIndexOfTotalStatMatchesPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_matchesPlayed");
          final int _cursorIndexOfTotalStatGoalsScored = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_goalsScored");
          final int _cursorIndexOfTotalStatAssists = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_assists");
          final int _cursorIndexOfTotalStatCleanSheet = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_cleanSheet");
          final int _cursorIndexOfTotalStatAvgGoalsConceded = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_avgGoalsConceded");
          final PlayerEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final PlayerPosition _tmpPosition;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPosition);
            _tmpPosition = __PlayerPosition_stringToEnum(_tmp);
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final List<Nationality> _tmpNationality;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNationality)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNationality);
            }
            _tmpNationality = __getPlayerListConverter().stringToList(_tmp_1);
            final ArrayList<PlayerSeasonStatEntity> _tmpStat;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStat)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStat);
            }
            _tmpStat = __getPlayerItemListConverter().stringToList(_tmp_2);
            final ArrayList<LastMatchesEntity> _tmpLastMatches;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastMatches)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastMatches);
            }
            _tmpLastMatches = __getSquadListConverter().stringToList(_tmp_3);
            final ArrayList<PlayerCareerEntity> _tmpCareers;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCareers)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCareers);
            }
            _tmpCareers = __getPlayerTeamListConverter().stringToList(_tmp_4);
            final ArrayList<StatByYearTeamEntity> _tmpStatByYearTeam;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStatByYearTeam)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStatByYearTeam);
            }
            _tmpStatByYearTeam = __getPositionListConverter().stringToList(_tmp_5);
            final AvatarSource _tmpAvatar;
            if (!_cursor.isNull(_cursorIndexOfAvatarMain)) {
              final String _tmpAvatar1;
              if (_cursor.isNull(_cursorIndexOfAvatarMain)) {
                _tmpAvatar1 = null;
              } else {
                _tmpAvatar1 = _cursor.getString(_cursorIndexOfAvatarMain);
              }
              _tmpAvatar = new AvatarSource(_tmpAvatar1);
            } else {
              _tmpAvatar = null;
            }
            final AvatarSource _tmpPicture;
            if (!_cursor.isNull(_cursorIndexOfPictureMain)) {
              final String _tmpPicture1;
              if (_cursor.isNull(_cursorIndexOfPictureMain)) {
                _tmpPicture1 = null;
              } else {
                _tmpPicture1 = _cursor.getString(_cursorIndexOfPictureMain);
              }
              _tmpPicture = new AvatarSource(_tmpPicture1);
            } else {
              _tmpPicture = null;
            }
            // The embedded total stat is absent only when all of its columns are null
            final PlayerTotalStatEntity _tmpTotalStat;
            // A stat object is built unless all five columns are NULL, so a row with only one of
            // them set still yields one. Rows written by insert always have all five set or all
            // five NULL.
            if (!(_cursor.isNull(_cursorIndexOfTotalStatMatchesPlayed) && _cursor.isNull(_cursorIndexOfTotalStatGoalsScored) && _cursor.isNull(_cursorIndexOfTotalStatAssists) && _cursor.isNull(_cursorIndexOfTotalStatCleanSheet) && _cursor.isNull(_cursorIndexOfTotalStatAvgGoalsConceded))) {
              final int _tmpMatchesPlayed;
              _tmpMatchesPlayed = _cursor.getInt(_cursorIndexOfTotalStatMatchesPlayed);
              final int _tmpGoalsScored;
              _tmpGoalsScored = _cursor.getInt(_cursorIndexOfTotalStatGoalsScored);
              final int _tmpAssists;
              _tmpAssists = _cursor.getInt(_cursorIndexOfTotalStatAssists);
              final int _tmpCleanSheet;
              _tmpCleanSheet = _cursor.getInt(_cursorIndexOfTotalStatCleanSheet);
              final int _tmpAvgGoalsConceded;
              _tmpAvgGoalsConceded = _cursor.getInt(_cursorIndexOfTotalStatAvgGoalsConceded);
              _tmpTotalStat = new PlayerTotalStatEntity(_tmpMatchesPlayed,_tmpGoalsScored,_tmpAssists,_tmpCleanSheet,_tmpAvgGoalsConceded);
            } else {
              _tmpTotalStat = null;
            }
            // The argument order follows the PlayerEntity constructor, not the column order.
            // Avatar comes fifth and picture eighth.
            _result = new PlayerEntity(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpAvatar,_tmpPosition,_tmpDateOfBirth,_tmpPicture,_tmpNationality,_tmpStat,_tmpTotalStat,_tmpLastMatches,_tmpCareers,_tmpStatByYearTeam);
          } else {
            _result = null;
          }
          // Unlike loadPlayer, a missing row is emitted as null rather than as an error, and
          // observers must handle it.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound for the whole life of the LiveData and goes back to the pool
      // only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A null position maps to null, so the column stores NULL.
   */
  private String __PlayerPosition_enumToString(final PlayerPosition _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case GOALKEEPER: return "GOALKEEPER";
      case DEFENDER: return "DEFENDER";
      case MIDFIELDER: return "MIDFIELDER";
      case FORWARD: return "FORWARD";
      case UNKNOWN: return "UNKNOWN";
      // Reached only by a PlayerPosition constant added without a case here. Saving such a player
      // would then throw inside the insert transaction.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private PlayerPosition __PlayerPosition_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "GOALKEEPER": return PlayerPosition.GOALKEEPER;
      case "DEFENDER": return PlayerPosition.DEFENDER;
      case "MIDFIELDER": return PlayerPosition.MIDFIELDER;
      case "FORWARD": return PlayerPosition.FORWARD;
      case "UNKNOWN": return PlayerPosition.UNKNOWN;
      // A stored value outside the five names, such as one written by another schema, stops the
      // whole row from loading.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Each converter is fetched from the database once and then cached. The method is synchronized
   * because queries run on worker threads that may reach it at the same time.
   */
  private synchronized SquadListConverter __getSquadListConverter() {
    if (matchConverter == null) {
      matchConverter = database.getTypeConverter(SquadListConverter.class);
    }
    return matchConverter;
  }

  private synchronized PlayerItemListConverter __getPlayerItemListConverter() {
    if (statConverter == null) {
      statConverter = database.getTypeConverter(PlayerItemListConverter.class);
    }
    return statConverter;
  }

  private synchronized PlayerListConverter __getPlayerListConverter() {
    if (nationalityConverter == null) {
      nationalityConverter = database.getTypeConverter(PlayerListConverter.class);
    }
    return nationalityConverter;
  }

  private synchronized PlayerTeamListConverter __getPlayerTeamListConverter() {
    if (careerConverter == null) {
      careerConverter = database.getTypeConverter(PlayerTeamListConverter.class);
    }
    return careerConverter;
  }

  private synchronized PositionListConverter __getPositionListConverter() {
    if (statByYearTeamConverter == null) {
      statByYearTeamConverter = database.getTypeConverter(PositionListConverter.class);
    }
    return statByYearTeamConverter;
  }

  // Type converters this DAO needs from the database
  public static List<Class<?>> getConverterClasses() {
    return Arrays.asList(PlayerListConverter.class, PlayerItemListConverter.class, SquadListConverter.class, PlayerTeamListConverter.class, PositionListConverter.class);
  }
}
