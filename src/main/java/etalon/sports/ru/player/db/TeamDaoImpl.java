/*
 * Stores and reads flat rows of team_table through Room, turning each PlayerTeamEntity into one
 * 22-column row and back again. Writes go through insertionAdapter, which flattens the nested
 * career, team, loan, player, avatar and statistic objects into positional bind arguments. clear
 * runs one shared DELETE statement. observeAll wraps a SELECT in LiveData that runs again whenever
 * the invalidation tracker reports a change to team_table. Player positions are stored as the enum
 * constant's name by positionToString and read back by stringToPosition, so the two switches must
 * stay in step with each other and with PlayerPosition.
 */
package etalon.sports.ru.player.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.entity.AvatarSource;
import app.entity.PlayerTeamEntity;
import app.entity.StatisticBaseEntity;
import app.entity.StatisticCareerEntity;
import app.entity.TeamEntity;
import app.entity.TeamLoanEntity;
import app.entity.TeamPlayerEntity;
import app.player.PlayerPosition;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamDaoImpl implements SquadDao {
  // Used for the main-thread check, transactions, cursor queries, and the invalidation tracker
  // that drives observeAll.
  private final RoomDatabase database;

  // Because the insert is INSERT OR REPLACE, a row that collides on a unique or primary-key column
  // replaces the stored row instead of failing the batch.
  private final EntityInsertionAdapter<PlayerTeamEntity> insertionAdapter;

  // Each clear acquires this statement and releases it again, so one compiled DELETE is reused
  // rather than compiled on every call.
  private final SharedSQLiteStatement clearStatement;

  public TeamDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PlayerTeamEntity>(database) {
      @Override
      public String createQuery() {
        // The column order here sets the bind indexes 1 to 22 used in bind. Adding, removing or
        // moving a column means changing this list and every matching index below together.
        return "INSERT OR REPLACE INTO `team_table` (`id`,`career_jerseyNumber`,`career_team_id`,`career_team_name`,`career_team_type`,`career_team_logo_main`,`career_team_kit_main`,`career_team_loan_in_id`,`career_team_loan_in_name`,`career_team_loan_out_id`,`career_team_loan_out_name`,`career_player_id`,`career_player_name`,`career_player_firstName`,`career_player_lastName`,`career_player_position`,`career_player_avatar_main`,`stat_matchesPlayed`,`stat_goalsScored`,`stat_assists`,`stat_avgGoalsConceded`,`stat_cleanSheet`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PlayerTeamEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // Career covers columns 2 to 17. When career is null, the else branch at the bottom sets
        // all sixteen of them to NULL.
        final StatisticCareerEntity _tmpCareer = value.getCareer();
        if (_tmpCareer != null) {
          if (_tmpCareer.getJerseyNumber() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, _tmpCareer.getJerseyNumber());
          }
          // Team fills columns 3 to 7, with the logo URL in 6 and the kit URL in 7. A null team
          // sets all five to NULL.
          final TeamEntity _tmpTeam = _tmpCareer.getTeam();
          if (_tmpTeam != null) {
            if (_tmpTeam.getId() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, _tmpTeam.getId());
            }
            if (_tmpTeam.getName() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, _tmpTeam.getName());
            }
            if (_tmpTeam.getType() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, _tmpTeam.getType());
            }
            // Logo and kit are each stored only as their URL. A null AvatarSource and an
            // AvatarSource whose URL is null both store NULL, and observeAll turns a NULL URL
            // column back into a null AvatarSource, not an empty one.
            final AvatarSource _tmpLogo = _tmpTeam.getLogo();
            if (_tmpLogo != null) {
              if (_tmpLogo.getUrl() == null) {
                statement.bindNull(6);
              } else {
                statement.bindString(6, _tmpLogo.getUrl());
              }
            } else {
              statement.bindNull(6);
            }
            final AvatarSource _tmpKit = _tmpTeam.getKit();
            if (_tmpKit != null) {
              if (_tmpKit.getUrl() == null) {
                statement.bindNull(7);
              } else {
                statement.bindString(7, _tmpKit.getUrl());
              }
            } else {
              statement.bindNull(7);
            }
          } else {
            statement.bindNull(3);
            statement.bindNull(4);
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
          }
          // Loan-in uses columns 8 and 9 and loan-out uses 10 and 11. Each pair is written as NULL
          // when its loan object is missing.
          final TeamLoanEntity _tmpTeamLoanIn = _tmpCareer.getTeamLoanIn();
          if (_tmpTeamLoanIn != null) {
            if (_tmpTeamLoanIn.getId() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, _tmpTeamLoanIn.getId());
            }
            if (_tmpTeamLoanIn.getName() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, _tmpTeamLoanIn.getName());
            }
          } else {
            statement.bindNull(8);
            statement.bindNull(9);
          }
          final TeamLoanEntity _tmpTeamLoanOut = _tmpCareer.getTeamLoanOut();
          if (_tmpTeamLoanOut != null) {
            if (_tmpTeamLoanOut.getId() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmpTeamLoanOut.getId());
            }
            if (_tmpTeamLoanOut.getName() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, _tmpTeamLoanOut.getName());
            }
          } else {
            statement.bindNull(10);
            statement.bindNull(11);
          }
          // Player fills columns 12 to 17, with position in 16 and the avatar URL in 17.
          final TeamPlayerEntity _tmpPlayer = _tmpCareer.getPlayer();
          if (_tmpPlayer != null) {
            if (_tmpPlayer.getId() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, _tmpPlayer.getId());
            }
            if (_tmpPlayer.getName() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, _tmpPlayer.getName());
            }
            if (_tmpPlayer.getFirstName() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmpPlayer.getFirstName());
            }
            if (_tmpPlayer.getLastName() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, _tmpPlayer.getLastName());
            }
            // Position is written as text through positionToString. For example, MIDFIELDER is
            // stored as the string "MIDFIELDER", which stringToPosition reads back to the same
            // constant.
            if (_tmpPlayer.getPosition() == null) {
              statement.bindNull(16);
            } else {
              final String _tmp = positionToString(_tmpPlayer.getPosition());
              statement.bindString(16, _tmp);
            }
            final AvatarSource _tmpAvatar = _tmpPlayer.getAvatar();
            if (_tmpAvatar != null) {
              if (_tmpAvatar.getUrl() == null) {
                statement.bindNull(17);
              } else {
                statement.bindString(17, _tmpAvatar.getUrl());
              }
            } else {
              statement.bindNull(17);
            }
          } else {
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
          }
        } else {
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
        // The five statistic values fill columns 18 to 22 as integers. Only a null statistic
        // object writes all five as NULL, and that is the one case in which observeAll rebuilds a
        // null statistic.
        final StatisticBaseEntity _tmpStatistic = value.getStatistic();
        if (_tmpStatistic != null) {
          statement.bindLong(18, _tmpStatistic.getMatchesPlayed());
          statement.bindLong(19, _tmpStatistic.getGoalsScored());
          statement.bindLong(20, _tmpStatistic.getAssists());
          statement.bindLong(21, _tmpStatistic.getAvgGoalsConceded());
          statement.bindLong(22, _tmpStatistic.getCleanSheet());
        } else {
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
        }
      }
    };
    // Deletes every row of team_table with no WHERE clause. Room may reuse the compiled form
    // between calls to clear.
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_table";
        return _query;
      }
    };
  }

  // Maps each PlayerPosition constant to its own name and maps null to null. The default branch
  // throws IllegalArgumentException only for a constant that none of the cases lists, which would
  // also abort the insert transaction that called it.
  private String positionToString(PlayerPosition position) {
    if(position == null) {
      return null;
    }
    switch(position) {
      case GOALKEEPER:
        return "GOALKEEPER";
      case DEFENDER:
        return "DEFENDER";
      case MIDFIELDER:
        return "MIDFIELDER";
      case FORWARD:
        return "FORWARD";
      case UNKNOWN:
        return "UNKNOWN";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + position);
    }
  }

  // Inverse of positionToString. Matching is exact and case-sensitive, so "forward", or any text
  // not listed, throws IllegalArgumentException. Inside observeAll that exception escapes the
  // query callable for the row being read.
  private PlayerPosition stringToPosition(String value) {
    if(value == null) {
      return null;
    }
    switch(value) {
      case "GOALKEEPER":
        return PlayerPosition.GOALKEEPER;
      case "DEFENDER":
        return PlayerPosition.DEFENDER;
      case "MIDFIELDER":
        return PlayerPosition.MIDFIELDER;
      case "FORWARD":
        return PlayerPosition.FORWARD;
      case "UNKNOWN":
        return PlayerPosition.UNKNOWN;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  // Reports that no external type converters are needed, since the enum mapping is done by the two
  // private methods above.
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clear() {
    // Room throws here when the call is made on the main thread, unless the database was built to
    // allow main-thread queries.
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      // If the delete throws, setTransactionSuccessful is skipped, so endTransaction rolls the
      // transaction back and no rows are removed.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement goes back to the shared holder, and both
      // happen even when the delete fails.
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<PlayerTeamEntity> team) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertionAdapter.insert(team);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // The returned LiveData runs the query on a Room background executor while it is observed, and
  // runs it again after each committed change to team_table. The false argument means the query is
  // not wrapped in a transaction.
  @Override
  public LiveData<List<PlayerTeamEntity>> observeAll() {
    final String _sql = "SELECT * FROM team_table";
    // Zero bind arguments, since the SELECT has no placeholders. This one query object is shared
    // by every run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"team_table"}, false, new Callable<List<PlayerTeamEntity>>() {
      @Override
      public List<PlayerTeamEntity> call() throws Exception {
        // The cursor is closed in the finally block, even when a column lookup or stringToPosition
        // throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so the column order that SELECT * returns does not matter.
          // A missing column throws IllegalArgumentException instead of returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCareerJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "career_jerseyNumber");
          final int _cursorIndexOfCareerTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "career_team_id");
          final int _cursorIndexOfCareerTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "career_team_name");
          final int _cursorIndexOfCareerTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "career_team_type");
          final int _cursorIndexOfCareerTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "career_team_logo_main");
          final int _cursorIndexOfCareerTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "career_team_kit_main");
          final int _cursorIndexOfCareerTeamLoanInId = CursorUtil.getColumnIndexOrThrow(_cursor, "career_team_loan_in_id");
          final int _cursorIndexOfCareerTeamLoanInName = CursorUtil.getColumnIndexOrThrow(_cursor, "career_team_loan_in_name");
          final int _cursorIndexOfCareerTeamLoanOutId = CursorUtil.getColumnIndexOrThrow(_cursor, "career_team_loan_out_id");
          final int _cursorIndexOfCareerTeamLoanOutName = CursorUtil.getColumnIndexOrThrow(_cursor, "career_team_loan_out_name");
          final int _cursorIndexOfCareerPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "career_player_id");
          final int _cursorIndexOfCareerPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "career_player_name");
          final int _cursorIndexOfCareerPlayerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "career_player_firstName");
          final int _cursorIndexOfCareerPlayerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "career_player_lastName");
          final int _cursorIndexOfCareerPlayerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "career_player_position");
          final int _cursorIndexOfCareerPlayerAvatarMain = CursorUtil.getColumnIndexOrThrow(_cursor, "career_player_avatar_main");
          final int _cursorIndexOfStatMatchesPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_matchesPlayed");
          final int _cursorIndexOfStatGoalsScored = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_goalsScored");
          final int _cursorIndexOfStatAssists = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_assists");
          final int _cursorIndexOfStatAvgGoalsConceded = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_avgGoalsConceded");
          final int _cursorIndexOfStatCleanSheet = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_cleanSheet");
          // Sized from the row count so the list does not grow while rows are added. With no ORDER
          // BY, rows come back in whatever order SQLite returns them.
          final List<PlayerTeamEntity> _result = new ArrayList<PlayerTeamEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final StatisticCareerEntity _tmpCareer;
            // Career is rebuilt only when at least one of its sixteen columns is non-null. For
            // example, a career that held only jersey "10" comes back with that jersey and with
            // null team, loans and player. A career whose fields were all null comes back as null.
            if (!(_cursor.isNull(_cursorIndexOfCareerJerseyNumber) && _cursor.isNull(_cursorIndexOfCareerTeamId) && _cursor.isNull(_cursorIndexOfCareerTeamName) && _cursor.isNull(_cursorIndexOfCareerTeamType) && _cursor.isNull(_cursorIndexOfCareerTeamLogoMain) && _cursor.isNull(_cursorIndexOfCareerTeamKitMain) && _cursor.isNull(_cursorIndexOfCareerTeamLoanInId) && _cursor.isNull(_cursorIndexOfCareerTeamLoanInName) && _cursor.isNull(_cursorIndexOfCareerTeamLoanOutId) && _cursor.isNull(_cursorIndexOfCareerTeamLoanOutName) && _cursor.isNull(_cursorIndexOfCareerPlayerId) && _cursor.isNull(_cursorIndexOfCareerPlayerName) && _cursor.isNull(_cursorIndexOfCareerPlayerFirstName) && _cursor.isNull(_cursorIndexOfCareerPlayerLastName) && _cursor.isNull(_cursorIndexOfCareerPlayerPosition) && _cursor.isNull(_cursorIndexOfCareerPlayerAvatarMain))) {
              final String _tmpJerseyNumber;
              if (_cursor.isNull(_cursorIndexOfCareerJerseyNumber)) {
                _tmpJerseyNumber = null;
              } else {
                _tmpJerseyNumber = _cursor.getString(_cursorIndexOfCareerJerseyNumber);
              }
              final TeamEntity _tmpTeam;
              // The same all-NULL rule applies to team: any one of its five columns holding a
              // value makes it a TeamEntity, and the fields that are NULL become null.
              if ((_cursor.isNull(_cursorIndexOfCareerTeamId) && _cursor.isNull(_cursorIndexOfCareerTeamName) && _cursor.isNull(_cursorIndexOfCareerTeamType) && _cursor.isNull(_cursorIndexOfCareerTeamLogoMain) && _cursor.isNull(_cursorIndexOfCareerTeamKitMain))) {
                _tmpTeam = null;
              } else {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfCareerTeamId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfCareerTeamId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfCareerTeamName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfCareerTeamName);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfCareerTeamType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfCareerTeamType);
                }
                final AvatarSource _tmpLogo;
                // A logo object is created only when its URL column holds a value, which mirrors
                // how bind stores a missing logo.
                if (!(_cursor.isNull(_cursorIndexOfCareerTeamLogoMain))) {
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfCareerTeamLogoMain)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfCareerTeamLogoMain);
                  }
                  _tmpLogo = new AvatarSource(_tmpUrl);
                } else {
                  _tmpLogo = null;
                }
                final AvatarSource _tmpKit;
                if (!(_cursor.isNull(_cursorIndexOfCareerTeamKitMain))) {
                  final String _tmpUrl_1;
                  if (_cursor.isNull(_cursorIndexOfCareerTeamKitMain)) {
                    _tmpUrl_1 = null;
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfCareerTeamKitMain);
                  }
                  _tmpKit = new AvatarSource(_tmpUrl_1);
                } else {
                  _tmpKit = null;
                }
                // The constructor takes its arguments in the order id, name, logo, kit, type,
                // which differs from the column order. Care is needed when the TeamEntity
                // signature changes.
                _tmpTeam = new TeamEntity(_tmpId_1,_tmpName,_tmpLogo,_tmpKit,_tmpType);
              }
              final TeamLoanEntity _tmpTeamLoanIn;
              // Loan-in becomes null only when both its id and name columns are NULL. Otherwise it
              // is built with whichever of the two values are present.
              if ((_cursor.isNull(_cursorIndexOfCareerTeamLoanInId) && _cursor.isNull(_cursorIndexOfCareerTeamLoanInName))) {
                _tmpTeamLoanIn = null;
              } else {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfCareerTeamLoanInId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfCareerTeamLoanInId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfCareerTeamLoanInName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfCareerTeamLoanInName);
                }
                _tmpTeamLoanIn = new TeamLoanEntity(_tmpId_2,_tmpName_1);
              }
              final TeamLoanEntity _tmpTeamLoanOut;
              // Loan-out follows the same two-column rule as loan-in.
              if ((_cursor.isNull(_cursorIndexOfCareerTeamLoanOutId) && _cursor.isNull(_cursorIndexOfCareerTeamLoanOutName))) {
                _tmpTeamLoanOut = null;
              } else {
                final String _tmpId_3;
                if (_cursor.isNull(_cursorIndexOfCareerTeamLoanOutId)) {
                  _tmpId_3 = null;
                } else {
                  _tmpId_3 = _cursor.getString(_cursorIndexOfCareerTeamLoanOutId);
                }
                final String _tmpName_2;
                if (_cursor.isNull(_cursorIndexOfCareerTeamLoanOutName)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfCareerTeamLoanOutName);
                }
                _tmpTeamLoanOut = new TeamLoanEntity(_tmpId_3,_tmpName_2);
              }
              final TeamPlayerEntity _tmpPlayer;
              // Player becomes null only when all six of its columns are NULL, including position
              // and avatar.
              if ((_cursor.isNull(_cursorIndexOfCareerPlayerId) && _cursor.isNull(_cursorIndexOfCareerPlayerName) && _cursor.isNull(_cursorIndexOfCareerPlayerFirstName) && _cursor.isNull(_cursorIndexOfCareerPlayerLastName) && _cursor.isNull(_cursorIndexOfCareerPlayerPosition) && _cursor.isNull(_cursorIndexOfCareerPlayerAvatarMain))) {
                _tmpPlayer = null;
              } else {
                final String _tmpId_4;
                if (_cursor.isNull(_cursorIndexOfCareerPlayerId)) {
                  _tmpId_4 = null;
                } else {
                  _tmpId_4 = _cursor.getString(_cursorIndexOfCareerPlayerId);
                }
                final String _tmpName_3;
                if (_cursor.isNull(_cursorIndexOfCareerPlayerName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = _cursor.getString(_cursorIndexOfCareerPlayerName);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfCareerPlayerFirstName)) {
                  _tmpFirstName = null;
                } else {
                  _tmpFirstName = _cursor.getString(_cursorIndexOfCareerPlayerFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfCareerPlayerLastName)) {
                  _tmpLastName = null;
                } else {
                  _tmpLastName = _cursor.getString(_cursorIndexOfCareerPlayerLastName);
                }
                final PlayerPosition _tmpPosition;
                final String _tmp;
                // No isNull check is made here. On an SQLite cursor, getString returns null for a
                // NULL column, and stringToPosition then passes null through, so a player with no
                // stored position gets a null position.
                _tmp = _cursor.getString(_cursorIndexOfCareerPlayerPosition);
                _tmpPosition = stringToPosition(_tmp);
                final AvatarSource _tmpAvatar;
                if (!(_cursor.isNull(_cursorIndexOfCareerPlayerAvatarMain))) {
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfCareerPlayerAvatarMain)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfCareerPlayerAvatarMain);
                  }
                  _tmpAvatar = new AvatarSource(_tmpUrl_2);
                } else {
                  _tmpAvatar = null;
                }
                _tmpPlayer = new TeamPlayerEntity(_tmpId_4,_tmpName_3,_tmpFirstName,_tmpLastName,_tmpAvatar,_tmpPosition);
              }
              _tmpCareer = new StatisticCareerEntity(_tmpTeam,_tmpJerseyNumber,_tmpTeamLoanIn,_tmpTeamLoanOut,_tmpPlayer);
            } else {
              _tmpCareer = null;
            }
            final StatisticBaseEntity _tmpStatistic;
            // Statistic is null only when all five columns are NULL. Otherwise each value is read
            // with getInt, so on an SQLite cursor a single NULL among non-null values reads as 0.
            if ((_cursor.isNull(_cursorIndexOfStatMatchesPlayed) && _cursor.isNull(_cursorIndexOfStatGoalsScored) && _cursor.isNull(_cursorIndexOfStatAssists) && _cursor.isNull(_cursorIndexOfStatAvgGoalsConceded) && _cursor.isNull(_cursorIndexOfStatCleanSheet))) {
              _tmpStatistic = null;
            } else {
              final int _tmpMatchesPlayed;
              _tmpMatchesPlayed = _cursor.getInt(_cursorIndexOfStatMatchesPlayed);
              final int _tmpGoalsScored;
              _tmpGoalsScored = _cursor.getInt(_cursorIndexOfStatGoalsScored);
              final int _tmpAssists;
              _tmpAssists = _cursor.getInt(_cursorIndexOfStatAssists);
              final int _tmpAvgGoalsConceded;
              _tmpAvgGoalsConceded = _cursor.getInt(_cursorIndexOfStatAvgGoalsConceded);
              final int _tmpCleanSheet;
              _tmpCleanSheet = _cursor.getInt(_cursorIndexOfStatCleanSheet);
              // The constructor order matches the column order: matches played, goals, assists,
              // average goals conceded, clean sheets.
              _tmpStatistic = new StatisticBaseEntity(_tmpMatchesPlayed,_tmpGoalsScored,_tmpAssists,_tmpAvgGoalsConceded,_tmpCleanSheet);
            }
            // Each cursor row produces exactly one entity, and the id may be null when its column
            // is NULL.
            _result.add(new PlayerTeamEntity(_tmpId,_tmpCareer,_tmpStatistic));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query object is returned to Room's pool only when this callable is finalized,
      // since every re-run of the LiveData reuses it and it cannot be released after a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
