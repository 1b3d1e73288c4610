/*
 * Converts match data between domain objects and four SQLite tables through Room: match_table,
 * statistic_match_table, summary_match_table and lineup_match_table. The constructor builds the
 * insertion adapters once. On write they flatten nested objects into prefixed columns and turn
 * list fields into JSON text, using converters that are fetched from the database the first time
 * they are needed. The read methods run fixed SQL and rebuild the same nesting, treating a nested
 * object as absent only when all of its columns are NULL. Reads return RxJava Singles that query
 * on subscription, and each save method wraps one adapter call in its own transaction.
 */
package etalon.sports.ru.match.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import etalon.sports.ru.betting.db.converter.JsonListConverter;
import etalon.sports.ru.match.db.converter.MatchEventJsonConverter;
import etalon.sports.ru.match.db.converter.MatchInfoListConverter;
import etalon.sports.ru.match.db.converter.MatchStatListConverter;
import etalon.sports.ru.match.db.converter.MatchSubListConverter;
import etalon.sports.ru.match.db.converter.PersonListConverter;
import etalon.sports.ru.match.db.converter.PlayerEventListConverter;
import etalon.sports.ru.match.db.converter.StatsJsonConverter;
import etalon.sports.ru.match.db.converter.TeamEntryListConverter;
import etalon.sports.ru.match.db.converter.TeamEventListConverter;
import etalon.sports.ru.match.db.converter.TeamRosterListConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.match.FormResult;
import app.match.Match;
import app.match.MatchTeam;
import app.match.PlayerPhoto;
import app.match.Team;
import app.match.Tournament;
import app.match.TournamentSeason;

import app.match.events.EventEntity;

import app.betting.BettingOdds;

import lineup.Formation;
import lineup.LineupMatch;
import lineup.MatchLineupModel;
import lineup.MatchTeamModel;

import app.statistic.StatisticMatchEntity;
import app.statistic.StatisticSideEntity;
import app.statistic.StatisticTeamEntity;
import app.statistic.StatisticTeamMatchEntity;

import status.MatchStatus;

import summary.ChatMessageModel;
import summary.EventTeamModel;
import summary.MatchDetails;
import summary.MatchEventSource;
import summary.MatchLineup;
import summary.MatchLineupSet;
import summary.MatchScore;
import summary.MatchScoreSet;
import summary.MatchTeamEvent;
import summary.MatchVenue;
import summary.StatisticSeason;
import summary.TeamInfo;
import summary.TeamName;
import summary.TeamStatistic;
import summary.TournamentRound;

import tour.TourMatch;

/**
 * Holds only the adapters, shared statements and cached converters declared below. It keeps no
 * query results between calls, so every read goes back to the database and sees whatever the last
 * committed save left there.
 */
@SuppressWarnings("deprecation")
public final class MatchDaoImpl implements MatchRepository {
  /**
   * Supplies every statement, cursor, transaction and type converter used here. The adapters built
   * in the constructor are bound to this same instance, so all reads and writes share its
   * connection pool and transaction state.
   */
  private final RoomDatabase database;
  /**
   * Turns a Match into one match_table row with 23 placeholders. saveMatches reuses it for every
   * element of a list.
   */
  private final EntityInsertionAdapter<Match> matchInsertAdapter;
  /**
   * Turns a StatisticMatchEntity into one statistic_match_table row with 25 placeholders. Used by
   * saveTeamInfo and read back by getTeamInfo.
   */
  private final EntityInsertionAdapter<StatisticMatchEntity> statisticInsertAdapter;
  /**
   * Turns a MatchDetails into one summary_match_table row with 42 placeholders. Used by
   * saveTeamProfile and read back by getTeamProfile.
   */
  private final EntityInsertionAdapter<MatchDetails> summaryInsertAdapter;
  /**
   * Turns a LineupMatch into one lineup_match_table row with 14 placeholders. Used by saveStatus.
   */
  private final EntityInsertionAdapter<LineupMatch> lineupInsertAdapter;
  /**
   * Rewrites only the id and statistic_bettingOdds columns of an existing summary_match_table row
   * and leaves every other column untouched. Used by saveBettingOddsUpdate.
   */
  private final EntityDeletionOrUpdateAdapter<BettingOddsEntityUpdate> summaryBettingOddsUpdateAdapter;
  /**
   * Holds a DELETE with no WHERE clause, so each execution removes every row of
   * statistic_season_table at once.
   */
  private final SharedSQLiteStatement deleteStatisticSeasonStatement;
  /**
   * Holds a DELETE with no WHERE clause, so each execution empties match_table completely,
   * including rows that saveMatches wrote for other teams.
   */
  private final SharedSQLiteStatement deleteMatchStatement;
  /**
   * Serves betting odds in three places: bettingOddList in match_table, statistic_bettingOdds in
   * summary_match_table, and the betting-odds update. It starts null and is filled by
   * getBettingConverter, so code must always read it through that getter.
   */
  private JsonListConverter bettingConverter;
  /**
   * Serves the lastFive list of each team, both in match_table and in summary_match_table. Four
   * Match readers and getTeamProfile decode through it twice per row, once for each side.
   */
  private MatchStatListConverter lastFiveConverter;
  /**
   * Serves the chatMessages column of summary_match_table. It stays null until getChatConverter
   * first runs.
   */
  private TeamEventListConverter chatConverter;
  /**
   * Serves two columns: statistic_events in summary_match_table and eventList in
   * lineup_match_table. Both therefore share one JSON format, and changing the converter affects
   * both tables.
   */
  private PersonListConverter eventListConverter;
  /**
   * Serves the list stored in column statistic_totalStat_matches, which holds the statMatches list
   * rather than the totals.
   */
  private TeamEntryListConverter statisticListConverter;
  /**
   * Serves the statisticSeason list of a MatchDetails, stored in column 3 of summary_match_table.
   */
  private PlayerEventListConverter seasonConverter;
  /**
   * Serves the positionLineList of each side's formation in lineup_match_table, columns 8 and 14.
   */
  private MatchEventJsonConverter positionLineConverter;
  /**
   * Serves the lineupList of each side in lineup_match_table, columns 3 and 9. It does not serve
   * the formation code, which is stored as plain text.
   */
  private StatsJsonConverter formationConverter;
  /**
   * Serves the referees list of the MatchEventSource, stored in statistic_referees.
   */
  private MatchInfoListConverter refereeConverter;
  /**
   * Serves the tourMatchList of the MatchEventSource, stored in statistic_tourMatchList.
   */
  private TeamRosterListConverter tourMatchConverter;
  /**
   * Builds every adapter and shared statement against __db up front. None of them touches the
   * database until a save method runs, and the converter getters they call resolve their
   * converters only when the first row is bound.
   */
  public MatchDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.matchInsertAdapter = new EntityInsertionAdapter<Match>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers that bind uses: id is 1, status 2,
        // scheduledAt 4, the home columns 6 to 12, the away columns 13 to 19 and the season
        // columns 20 to 23. Adding or moving a column means renumbering every bind call after it.
        // OR REPLACE deletes a conflicting row before inserting, so a resaved match overwrites all
        // of its columns, including those the new object leaves null.
        return "INSERT OR REPLACE INTO `match_table` (`id`,`status`,`currentMinute`,`scheduledAt`,`bettingOddList`,`home_score`,`home_penaltyScore`,`home_team_id`,`home_team_name`,`home_team_lastFiveList`,`home_team_logo_main`,`home_team_kit_main`,`away_score`,`away_penaltyScore`,`away_team_id`,`away_team_name`,`away_team_lastFiveList`,`away_team_logo_main`,`away_team_kit_main`,`season_id`,`season_name`,`season_tournament_name`,`season_tournament_countryFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 23 placeholders from one Match, walking home, away and season in column order.
      // On every path through a nested object each of its placeholders gets either a value or
      // NULL, so the statement always executes with all 23 arguments bound.
      @Override
      public void bind(final SupportSQLiteStatement statement, final Match entity) {
        // Nullable strings go through bindNull instead of bindString, because Android's bindString
        // rejects a null value with IllegalArgumentException.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          // Status is stored as its constant name; for example LIVE becomes the text LIVE. The
          // readers turn it back with __MatchStatus_stringToEnum, so renaming an enum constant
          // would make existing rows unreadable.
          statement.bindString(2, __MatchStatus_enumToString(entity.getStatus()));
        }
        if (entity.getCurrentMinute() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCurrentMinute());
        }
        // scheduledAt is a primitive long, so it is always bound and never NULL. The time-window
        // queries below compare the caller's time against this value.
        statement.bindLong(4, entity.getScheduledAt());
        // The whole odds list becomes one JSON text column. If the converter returns null, the
        // column is NULL and the readers hand null back to fromJson.
        final String _tmp = getBettingConverter().toJson(entity.getBettingOdds());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // The home side occupies columns 6 to 12. Score and penalty score are primitives bound
        // whenever the side exists, so a stored side is never all-NULL and always reads back as a
        // MatchTeam, even when its team is null.
        final MatchTeam _tmpHome = entity.getHome();
        if (_tmpHome != null) {
          statement.bindLong(6, _tmpHome.getScore());
          statement.bindLong(7, _tmpHome.getPenaltyScore());
          final Team _tmpTeam = _tmpHome.getTeam();
          if (_tmpTeam != null) {
            if (_tmpTeam.getId() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, _tmpTeam.getId());
            }
            if (_tmpTeam.getName() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, _tmpTeam.getName());
            }
            // The five-element form list is stored as JSON in column 10. A team whose id, name,
            // logo and kit are all null still reads back as a Team if this JSON is non-null.
            final String _tmp_1 = getLastFiveConverter().toJson(_tmpTeam.getLastFive());
            if (_tmp_1 == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmp_1);
            }
            // Only the logo url is stored. A PlayerPhoto with a null url writes NULL, exactly like
            // having no PlayerPhoto, so it reads back as a null logo rather than as a PlayerPhoto
            // holding null. The kit follows the same rule below.
            final PlayerPhoto _tmpLogo = _tmpTeam.getLogo();
            if (_tmpLogo != null) {
              if (_tmpLogo.getUrl() == null) {
                statement.bindNull(11);
              } else {
                statement.bindString(11, _tmpLogo.getUrl());
              }
            } else {
              statement.bindNull(11);
            }
            final PlayerPhoto _tmpKit = _tmpTeam.getKit();
            if (_tmpKit != null) {
              if (_tmpKit.getUrl() == null) {
                statement.bindNull(12);
              } else {
                statement.bindString(12, _tmpKit.getUrl());
              }
            } else {
              statement.bindNull(12);
            }
          } else {
            // A side without a team keeps its scores and sets columns 8 to 12 to NULL. Example:
            // home MatchTeam with score 2, penalty score 0 and a null team stores 2, 0 and five
            // NULLs, and reads back as a MatchTeam with the same scores and a null team.
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
          }
        } else {
          // With no home side, all seven home columns are NULL, and the readers' all-NULL test
          // turns that back into a null home.
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        // The away side mirrors home exactly, shifted to columns 13 to 19. Any change to one
        // side's layout has to be repeated for the other side, in the column list above and in
        // every Match reader below.
        final MatchTeam _tmpAway = entity.getAway();
        if (_tmpAway != null) {
          statement.bindLong(13, _tmpAway.getScore());
          statement.bindLong(14, _tmpAway.getPenaltyScore());
          final Team _tmpTeam_1 = _tmpAway.getTeam();
          if (_tmpTeam_1 != null) {
            if (_tmpTeam_1.getId() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, _tmpTeam_1.getId());
            }
            if (_tmpTeam_1.getName() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, _tmpTeam_1.getName());
            }
            final String _tmp_2 = getLastFiveConverter().toJson(_tmpTeam_1.getLastFive());
            if (_tmp_2 == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, _tmp_2);
            }
            final PlayerPhoto _tmpLogo_1 = _tmpTeam_1.getLogo();
            if (_tmpLogo_1 != null) {
              if (_tmpLogo_1.getUrl() == null) {
                statement.bindNull(18);
              } else {
                statement.bindString(18, _tmpLogo_1.getUrl());
              }
            } else {
              statement.bindNull(18);
            }
            final PlayerPhoto _tmpKit_1 = _tmpTeam_1.getKit();
            if (_tmpKit_1 != null) {
              if (_tmpKit_1.getUrl() == null) {
                statement.bindNull(19);
              } else {
                statement.bindString(19, _tmpKit_1.getUrl());
              }
            } else {
              statement.bindNull(19);
            }
          } else {
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        // A missing season sets columns 20 to 23 to NULL, and a missing tournament sets only 22
        // and 23. The reader rebuilds TournamentSeason when any of the four columns is non-NULL.
        final TournamentSeason _tmpSeason = entity.getSeason();
        if (_tmpSeason != null) {
          if (_tmpSeason.getId() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpSeason.getId());
          }
          if (_tmpSeason.getName() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpSeason.getName());
          }
          // Only the tournament's name and country flag are stored. A Tournament with both values
          // null writes the same two NULLs as no tournament, so it reads back as null.
          final Tournament _tmpTournament = _tmpSeason.getTournament();
          if (_tmpTournament != null) {
            if (_tmpTournament.getName() == null) {
              statement.bindNull(22);
            } else {
              statement.bindString(22, _tmpTournament.getName());
            }
            if (_tmpTournament.getCountryFlag() == null) {
              statement.bindNull(23);
            } else {
              statement.bindString(23, _tmpTournament.getCountryFlag());
            }
          } else {
            statement.bindNull(22);
            statement.bindNull(23);
          }
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }
    };
    // Writes a StatisticMatchEntity with id in column 1, the home team in 2 to 4 with its nine
    // counters in 5 to 13, and the away team in 14 to 16 with its counters in 17 to 25.
    this.statisticInsertAdapter = new EntityInsertionAdapter<StatisticMatchEntity>(__db) {
      @Override
      public String createQuery() {
        // Each side's counters are bound in this order: offsides, shotsOnTarget, shotsOffTarget,
        // cornerKicks, fouls, yellowCards, redCards, penaltiesMissed, ballPossession. getTeamInfo
        // finds them by column name, but the bind indices depend on this order.
        return "INSERT OR REPLACE INTO `statistic_match_table` (`id`,`home_team_id`,`home_team_logo_main`,`home_team_kit_main`,`home_stat_offsides`,`home_stat_shotsOnTarget`,`home_stat_shotsOffTarget`,`home_stat_cornerKicks`,`home_stat_fouls`,`home_stat_yellowCards`,`home_stat_redCards`,`home_stat_penaltiesMissed`,`home_stat_ballPossession`,`away_team_id`,`away_team_logo_main`,`away_team_kit_main`,`away_stat_offsides`,`away_stat_shotsOnTarget`,`away_stat_shotsOffTarget`,`away_stat_cornerKicks`,`away_stat_fouls`,`away_stat_yellowCards`,`away_stat_redCards`,`away_stat_penaltiesMissed`,`away_stat_ballPossession`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Unlike match_table, this table stores no team name and no last-five list. A team
      // contributes only its id, logo url and kit url.
      @Override
      public void bind(final SupportSQLiteStatement statement, final StatisticMatchEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final StatisticSideEntity _tmpHome = entity.getHome();
        if (_tmpHome != null) {
          final StatisticTeamEntity _tmpTeam = _tmpHome.getTeam();
          if (_tmpTeam != null) {
            // A null team id binds NULL. If the logo and kit are also absent, all three team
            // columns end up NULL, and getTeamInfo then rebuilds the side with a null team.
            if (_tmpTeam.getId() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, _tmpTeam.getId());
            }
            final PlayerPhoto _tmpLogo = _tmpTeam.getLogo();
            if (_tmpLogo != null) {
              if (_tmpLogo.getUrl() == null) {
                statement.bindNull(3);
              } else {
                statement.bindString(3, _tmpLogo.getUrl());
              }
            } else {
              statement.bindNull(3);
            }
            final PlayerPhoto _tmpKit = _tmpTeam.getKit();
            if (_tmpKit != null) {
              if (_tmpKit.getUrl() == null) {
                statement.bindNull(4);
              } else {
                statement.bindString(4, _tmpKit.getUrl());
              }
            } else {
              statement.bindNull(4);
            }
          } else {
            statement.bindNull(2);
            statement.bindNull(3);
            statement.bindNull(4);
          }
          // Counters are primitive ints, so a present statistic writes nine non-NULL values even
          // when all of them are zero. Only a missing statistic object produces NULLs, and those
          // read back as a null statistic.
          final StatisticTeamMatchEntity _tmpStatistic = _tmpHome.getStatistic();
          if (_tmpStatistic != null) {
            statement.bindLong(5, _tmpStatistic.getOffsides());
            statement.bindLong(6, _tmpStatistic.getShotsOnTarget());
            statement.bindLong(7, _tmpStatistic.getShotsOffTarget());
            statement.bindLong(8, _tmpStatistic.getCornerKicks());
            statement.bindLong(9, _tmpStatistic.getFouls());
            statement.bindLong(10, _tmpStatistic.getYellowCards());
            statement.bindLong(11, _tmpStatistic.getRedCards());
            statement.bindLong(12, _tmpStatistic.getPenaltiesMissed());
            statement.bindLong(13, _tmpStatistic.getBallPossession());
          } else {
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
          }
        } else {
          // With no home side, all twelve home columns 2 to 13 are NULL, which getTeamInfo reads
          // back as a null home.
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
        }
        // The away side repeats the home layout at columns 14 to 25. Both sides must stay in step
        // with the reader's column names.
        final StatisticSideEntity _tmpAway = entity.getAway();
        if (_tmpAway != null) {
          final StatisticTeamEntity _tmpTeam_1 = _tmpAway.getTeam();
          if (_tmpTeam_1 != null) {
            if (_tmpTeam_1.getId() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmpTeam_1.getId());
            }
            final PlayerPhoto _tmpLogo_1 = _tmpTeam_1.getLogo();
            if (_tmpLogo_1 != null) {
              if (_tmpLogo_1.getUrl() == null) {
                statement.bindNull(15);
              } else {
                statement.bindString(15, _tmpLogo_1.getUrl());
              }
            } else {
              statement.bindNull(15);
            }
            final PlayerPhoto _tmpKit_1 = _tmpTeam_1.getKit();
            if (_tmpKit_1 != null) {
              if (_tmpKit_1.getUrl() == null) {
                statement.bindNull(16);
              } else {
                statement.bindString(16, _tmpKit_1.getUrl());
              }
            } else {
              statement.bindNull(16);
            }
          } else {
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
          }
          final StatisticTeamMatchEntity _tmpStatistic_1 = _tmpAway.getStatistic();
          if (_tmpStatistic_1 != null) {
            statement.bindLong(17, _tmpStatistic_1.getOffsides());
            statement.bindLong(18, _tmpStatistic_1.getShotsOnTarget());
            statement.bindLong(19, _tmpStatistic_1.getShotsOffTarget());
            statement.bindLong(20, _tmpStatistic_1.getCornerKicks());
            statement.bindLong(21, _tmpStatistic_1.getFouls());
            statement.bindLong(22, _tmpStatistic_1.getYellowCards());
            statement.bindLong(23, _tmpStatistic_1.getRedCards());
            statement.bindLong(24, _tmpStatistic_1.getPenaltiesMissed());
            statement.bindLong(25, _tmpStatistic_1.getBallPossession());
          } else {
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
      }
    };
    // Writes a MatchDetails: id, chat messages JSON and statisticSeason JSON in columns 1 to 3,
    // then the MatchEventSource returned by getStatistic, flattened into columns 4 to 42.
    this.summaryInsertAdapter = new EntityInsertionAdapter<MatchDetails>(__db) {
      @Override
      public String createQuery() {
        // There are 42 columns. The statistic_ prefix marks every column that comes from the
        // MatchEventSource, and a null MatchEventSource sets all 39 of them to NULL.
        return "INSERT OR REPLACE INTO `summary_match_table` (`id`,`chatMessages`,`statisticSeason`,`statistic_id`,`statistic_status`,`statistic_currentMinute`,`statistic_referees`,`statistic_scheduledAt`,`statistic_events`,`statistic_tourMatchList`,`statistic_bettingOdds`,`statistic_venue_name`,`statistic_season_tournament_id`,`statistic_season_tournament_name`,`statistic_totalStat_stat_matches`,`statistic_totalStat_stat_win`,`statistic_totalStat_stat_draw`,`statistic_totalStat_stat_loss`,`statistic_totalStat_matches`,`statistic_home_score`,`statistic_home_penaltyScore`,`statistic_home_team_id`,`statistic_home_team_name`,`statistic_home_team_lastFiveList`,`statistic_home_team_type`,`statistic_home_team_logo_main`,`statistic_home_team_kit_main`,`statistic_home_stat_shotsOnTarget`,`statistic_home_stat_shotsOffTarget`,`statistic_home_stat_ballPossession`,`statistic_away_score`,`statistic_away_penaltyScore`,`statistic_away_team_id`,`statistic_away_team_name`,`statistic_away_team_lastFiveList`,`statistic_away_team_type`,`statistic_away_team_logo_main`,`statistic_away_team_kit_main`,`statistic_away_stat_shotsOnTarget`,`statistic_away_stat_shotsOffTarget`,`statistic_away_stat_ballPossession`,`statistic_tournament_round_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds in column order. The nested objects, from venue, season and totals to statMatches,
      // the two teams and the round, each take a fixed block of placeholders that the reader in
      // getTeamProfile maps back by column name.
      @Override
      public void bind(final SupportSQLiteStatement statement, final MatchDetails entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The chat list is serialized even when the MatchEventSource is null, so a summary row can
        // carry chat messages without any match data.
        final String _tmp = getChatConverter().toJson(entity.getChatMessages());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // The statisticSeason list goes into column 3 through the season converter, independent of
        // the MatchEventSource.
        final String _tmp_1 = getSeasonConverter().toJson(entity.getStatisticSeason());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // The MatchEventSource is read once here. Every bind in this branch draws from it, and the
        // else branch at the end covers its absence.
        final MatchEventSource _tmpStatistic = entity.getStatistic();
        if (_tmpStatistic != null) {
          if (_tmpStatistic.getId() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmpStatistic.getId());
          }
          if (_tmpStatistic.getStatus() == null) {
            statement.bindNull(5);
          } else {
            // The status uses the same name mapping as match_table, so summary and match rows
            // store identical status text.
            statement.bindString(5, __MatchStatus_enumToString(_tmpStatistic.getStatus()));
          }
          if (_tmpStatistic.getCurrentMinute() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpStatistic.getCurrentMinute());
          }
          // The referees list becomes JSON in column 7.
          final String _tmp_2 = getRefereeConverter().toJson(_tmpStatistic.getReferees());
          if (_tmp_2 == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmp_2);
          }
          // scheduledAt is bound as soon as the MatchEventSource exists. Its column is therefore
          // non-NULL for every stored MatchEventSource, and getTeamProfile always rebuilds one in
          // that case.
          statement.bindLong(8, _tmpStatistic.getScheduledAt());
          // The events list uses the same converter as eventList in lineup_match_table.
          final String _tmp_3 = getEventListConverter().toJson(_tmpStatistic.getEvents());
          if (_tmp_3 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_3);
          }
          final String _tmp_4 = getTourMatchConverter().toJson(_tmpStatistic.getTourMatchList());
          if (_tmp_4 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_4);
          }
          // Betting odds here go to statistic_bettingOdds. saveBettingOddsUpdate can later replace
          // this one column without rewriting the rest of the row.
          final String _tmp_5 = getBettingConverter().toJson(_tmpStatistic.getBettingOdds());
          if (_tmp_5 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_5);
          }
          // Only the venue name is stored. A venue whose name is null writes NULL and reads back
          // as a null venue.
          final MatchVenue _tmpVenue = _tmpStatistic.getVenue();
          if (_tmpVenue != null) {
            if (_tmpVenue.getName() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, _tmpVenue.getName());
            }
          } else {
            statement.bindNull(12);
          }
          // The season contributes only its tournament's id and name, in columns 13 and 14. A
          // season with a null tournament writes the same two NULLs as no season, so both read
          // back as a null season.
          final MatchTeamEvent _tmpSeason = _tmpStatistic.getSeason();
          if (_tmpSeason != null) {
            final TeamName _tmpTournament = _tmpSeason.getTournament();
            if (_tmpTournament != null) {
              if (_tmpTournament.getId() == null) {
                statement.bindNull(13);
              } else {
                statement.bindString(13, _tmpTournament.getId());
              }
              if (_tmpTournament.getName() == null) {
                statement.bindNull(14);
              } else {
                statement.bindString(14, _tmpTournament.getName());
              }
            } else {
              statement.bindNull(13);
              statement.bindNull(14);
            }
          } else {
            statement.bindNull(13);
            statement.bindNull(14);
          }
          // The totals sit two levels deep: a MatchScoreSet wraps a MatchScore whose matches,
          // wins, draws and losses go to columns 15 to 18. Example: 10 matches, 6 wins, 3 draws
          // and 1 loss store 10, 6, 3, 1 and rebuild MatchScoreSet(MatchScore(10,6,3,1)). A set
          // with a null inner score stores four NULLs and reads back as a null set.
          final MatchScoreSet _tmpTotalStat = _tmpStatistic.getTotalStat();
          if (_tmpTotalStat != null) {
            final MatchScore _tmpTotalStat_1 = _tmpTotalStat.getTotalStat();
            if (_tmpTotalStat_1 != null) {
              statement.bindLong(15, _tmpTotalStat_1.getMatches());
              statement.bindLong(16, _tmpTotalStat_1.getWins());
              statement.bindLong(17, _tmpTotalStat_1.getDraws());
              statement.bindLong(18, _tmpTotalStat_1.getLosses());
            } else {
              statement.bindNull(15);
              statement.bindNull(16);
              statement.bindNull(17);
              statement.bindNull(18);
            }
          } else {
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
          }
          // Column 19 is named statistic_totalStat_matches but holds the statMatches list from
          // getStatMatches, serialized by the statistic list converter. getTeamProfile reads that
          // column back into a MatchLineupSet, not into the totals.
          final MatchLineupSet _tmpStatMatches = _tmpStatistic.getStatMatches();
          if (_tmpStatMatches != null) {
            final String _tmp_6 = getStatisticListConverter().toJson(_tmpStatMatches.getMatches());
            if (_tmp_6 == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, _tmp_6);
            }
          } else {
            statement.bindNull(19);
          }
          // The home team fills columns 20 to 30: score, penalty score, team id, name, last-five
          // JSON, type, logo url and kit url, then three statistics.
          final EventTeamModel _tmpHomeTeam = _tmpStatistic.getHomeTeam();
          if (_tmpHomeTeam != null) {
            statement.bindLong(20, _tmpHomeTeam.getScore());
            statement.bindLong(21, _tmpHomeTeam.getPenaltyScore());
            final TeamInfo _tmpTeam = _tmpHomeTeam.getTeam();
            if (_tmpTeam != null) {
              if (_tmpTeam.getId() == null) {
                statement.bindNull(22);
              } else {
                statement.bindString(22, _tmpTeam.getId());
              }
              if (_tmpTeam.getName() == null) {
                statement.bindNull(23);
              } else {
                statement.bindString(23, _tmpTeam.getName());
              }
              final String _tmp_7 = getLastFiveConverter().toJson(_tmpTeam.getLastFive());
              if (_tmp_7 == null) {
                statement.bindNull(24);
              } else {
                statement.bindString(24, _tmp_7);
              }
              // The team type is plain text, stored as is. It exists in this table and in
              // lineup_match_table but not in match_table.
              if (_tmpTeam.getType() == null) {
                statement.bindNull(25);
              } else {
                statement.bindString(25, _tmpTeam.getType());
              }
              final PlayerPhoto _tmpLogo = _tmpTeam.getLogo();
              if (_tmpLogo != null) {
                if (_tmpLogo.getUrl() == null) {
                  statement.bindNull(26);
                } else {
                  statement.bindString(26, _tmpLogo.getUrl());
                }
              } else {
                statement.bindNull(26);
              }
              final PlayerPhoto _tmpKit = _tmpTeam.getKit();
              if (_tmpKit != null) {
                if (_tmpKit.getUrl() == null) {
                  statement.bindNull(27);
                } else {
                  statement.bindString(27, _tmpKit.getUrl());
                }
              } else {
                statement.bindNull(27);
              }
            } else {
              statement.bindNull(22);
              statement.bindNull(23);
              statement.bindNull(24);
              statement.bindNull(25);
              statement.bindNull(26);
              statement.bindNull(27);
            }
            // Only three statistics are kept per side in this table: shots on target, shots off
            // target and ball possession, in that order.
            final TeamStatistic _tmpStatistic_1 = _tmpHomeTeam.getStatistic();
            if (_tmpStatistic_1 != null) {
              statement.bindLong(28, _tmpStatistic_1.getShotsOnTarget());
              statement.bindLong(29, _tmpStatistic_1.getShotsOffTarget());
              statement.bindLong(30, _tmpStatistic_1.getBallPossession());
            } else {
              statement.bindNull(28);
              statement.bindNull(29);
              statement.bindNull(30);
            }
          } else {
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
            statement.bindNull(30);
          }
          // The away team repeats the home layout at columns 31 to 41.
          final EventTeamModel _tmpAwayTeam = _tmpStatistic.getAwayTeam();
          if (_tmpAwayTeam != null) {
            statement.bindLong(31, _tmpAwayTeam.getScore());
            statement.bindLong(32, _tmpAwayTeam.getPenaltyScore());
            final TeamInfo _tmpTeam_1 = _tmpAwayTeam.getTeam();
            if (_tmpTeam_1 != null) {
              if (_tmpTeam_1.getId() == null) {
                statement.bindNull(33);
              } else {
                statement.bindString(33, _tmpTeam_1.getId());
              }
              if (_tmpTeam_1.getName() == null) {
                statement.bindNull(34);
              } else {
                statement.bindString(34, _tmpTeam_1.getName());
              }
              final String _tmp_8 = getLastFiveConverter().toJson(_tmpTeam_1.getLastFive());
              if (_tmp_8 == null) {
                statement.bindNull(35);
              } else {
                statement.bindString(35, _tmp_8);
              }
              if (_tmpTeam_1.getType() == null) {
                statement.bindNull(36);
              } else {
                statement.bindString(36, _tmpTeam_1.getType());
              }
              final PlayerPhoto _tmpLogo_1 = _tmpTeam_1.getLogo();
              if (_tmpLogo_1 != null) {
                if (_tmpLogo_1.getUrl() == null) {
                  statement.bindNull(37);
                } else {
                  statement.bindString(37, _tmpLogo_1.getUrl());
                }
              } else {
                statement.bindNull(37);
              }
              final PlayerPhoto _tmpKit_1 = _tmpTeam_1.getKit();
              if (_tmpKit_1 != null) {
                if (_tmpKit_1.getUrl() == null) {
                  statement.bindNull(38);
                } else {
                  statement.bindString(38, _tmpKit_1.getUrl());
                }
              } else {
                statement.bindNull(38);
              }
            } else {
              statement.bindNull(33);
              statement.bindNull(34);
              statement.bindNull(35);
              statement.bindNull(36);
              statement.bindNull(37);
              statement.bindNull(38);
            }
            final TeamStatistic _tmpStatistic_2 = _tmpAwayTeam.getStatistic();
            if (_tmpStatistic_2 != null) {
              statement.bindLong(39, _tmpStatistic_2.getShotsOnTarget());
              statement.bindLong(40, _tmpStatistic_2.getShotsOffTarget());
              statement.bindLong(41, _tmpStatistic_2.getBallPossession());
            } else {
              statement.bindNull(39);
              statement.bindNull(40);
              statement.bindNull(41);
            }
          } else {
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
            statement.bindNull(35);
            statement.bindNull(36);
            statement.bindNull(37);
            statement.bindNull(38);
            statement.bindNull(39);
            statement.bindNull(40);
            statement.bindNull(41);
          }
          // The round number goes last, in column 42. A missing round writes NULL and reads back
          // as null.
          final TournamentRound _tmpTournamentRound = _tmpStatistic.getTournamentRound();
          if (_tmpTournamentRound != null) {
            statement.bindLong(42, _tmpTournamentRound.getRoundNumber());
          } else {
            statement.bindNull(42);
          }
        } else {
          // With no MatchEventSource, columns 4 through 42 are all NULL, so the reader's 39-column
          // test yields a null statistic.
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
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
        }
      }
    };
    // Writes a LineupMatch. Columns 1 and 2 hold the id and the event list JSON. Each side then
    // stores its lineup list JSON, team id, name and type, its formation code and its
    // position-line JSON, with home in columns 3 to 8 and away in 9 to 14.
    this.lineupInsertAdapter = new EntityInsertionAdapter<LineupMatch>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `lineup_match_table` (`id`,`eventList`,`home_lineupList`,`home_team_id`,`home_team_name`,`home_team_type`,`home_formation_code`,`home_formation_positionLineList`,`away_lineupList`,`away_team_id`,`away_team_name`,`away_team_type`,`away_formation_code`,`away_formation_positionLineList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LineupMatch entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The eventList goes through the same converter that summary_match_table uses for
        // statistic_events.
        final String _tmp = getEventListConverter().toJson(entity.getEventList());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final MatchLineupModel _tmpHome = entity.getHome();
        if (_tmpHome != null) {
          // The side's lineup list is serialized by the formation converter. The formation's own
          // position lines go through the position-line converter further down.
          final String _tmp_1 = getFormationConverter().toJson(_tmpHome.getLineupList());
          if (_tmp_1 == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp_1);
          }
          // A team without a name or type binds NULL for those columns. A missing team binds NULL
          // for all three.
          final MatchTeamModel _tmpTeam = _tmpHome.getTeam();
          if (_tmpTeam != null) {
            if (_tmpTeam.getId() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, _tmpTeam.getId());
            }
            if (_tmpTeam.getName() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, _tmpTeam.getName());
            }
            if (_tmpTeam.getType() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, _tmpTeam.getType());
            }
          } else {
            statement.bindNull(4);
            statement.bindNull(5);
            statement.bindNull(6);
          }
          // A formation stores its code as plain text and its position lines as JSON. A missing
          // formation sets both columns to NULL.
          final Formation _tmpFormation = _tmpHome.getFormation();
          if (_tmpFormation != null) {
            if (_tmpFormation.getCode() == null) {
              statement.bindNull(7);
            } else {
              statement.bindString(7, _tmpFormation.getCode());
            }
            final String _tmp_2 = getPositionLineConverter().toJson(_tmpFormation.getPositionLineList());
            if (_tmp_2 == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, _tmp_2);
            }
          } else {
            statement.bindNull(7);
            statement.bindNull(8);
          }
        } else {
          // With no home side, all six home columns 3 to 8 are NULL.
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
        }
        final MatchLineupModel _tmpAway = entity.getAway();
        // The away side repeats the home layout at columns 9 to 14.
        if (_tmpAway != null) {
          final String _tmp_3 = getFormationConverter().toJson(_tmpAway.getLineupList());
          if (_tmp_3 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_3);
          }
          final MatchTeamModel _tmpTeam_1 = _tmpAway.getTeam();
          if (_tmpTeam_1 != null) {
            if (_tmpTeam_1.getId() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmpTeam_1.getId());
            }
            if (_tmpTeam_1.getName() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, _tmpTeam_1.getName());
            }
            if (_tmpTeam_1.getType() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, _tmpTeam_1.getType());
            }
          } else {
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
          }
          final Formation _tmpFormation_1 = _tmpAway.getFormation();
          if (_tmpFormation_1 != null) {
            if (_tmpFormation_1.getCode() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, _tmpFormation_1.getCode());
            }
            final String _tmp_4 = getPositionLineConverter().toJson(_tmpFormation_1.getPositionLineList());
            if (_tmp_4 == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmp_4);
            }
          } else {
            statement.bindNull(13);
            statement.bindNull(14);
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
      }
    };
    // Updates betting odds on summary rows that already exist. It never inserts, so odds for a
    // match without a saved summary row are dropped.
    this.summaryBettingOddsUpdateAdapter = new EntityDeletionOrUpdateAdapter<BettingOddsEntityUpdate>(__db) {
      @Override
      public String createQuery() {
        // Sets id to itself and replaces statistic_bettingOdds, with placeholder 3 in the WHERE
        // clause selecting the row. OR ABORT makes a constraint failure abort the statement and
        // throw, which leaves the transaction in saveBettingOddsUpdate to roll back.
        return "UPDATE OR ABORT `summary_match_table` SET `id` = ?,`statistic_bettingOdds` = ? WHERE `id` = ?";
      }

      // Binds the id twice, as the new value in slot 1 and as the key in slot 3, so the row keeps
      // its id. A null id binds NULL to both, and id = NULL matches no row, so nothing changes.
      @Override
      public void bind(final SupportSQLiteStatement statement, final BettingOddsEntityUpdate entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // A null MatchEntityUpdate sets the stored odds to NULL instead of keeping the old ones. A
        // later getTeamProfile then passes null to the betting converter's fromJson.
        final MatchEntityUpdate _tmpStatisticMatch = entity.getStatisticMatch();
        if (_tmpStatisticMatch != null) {
          final String _tmp = getBettingConverter().toJson(_tmpStatisticMatch.getBettingOdds());
          if (_tmp == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, _tmp);
          }
        } else {
          statement.bindNull(2);
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
      }
    };
    // Prepared once and shared. Every execution removes all statistic season rows, with no way to
    // narrow the delete.
    this.deleteStatisticSeasonStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM statistic_season_table";
        return _query;
      }
    };
    // Prepared once and shared. Every execution removes all match rows, with no way to narrow the
    // delete.
    this.deleteMatchStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM match_table";
        return _query;
      }
    };
  }

  /**
   * Lists the eleven converter classes declared as this DAO's dependencies. Each getter below asks
   * the database for one of these classes, so a converter that is not registered there cannot be
   * resolved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(JsonListConverter.class,MatchStatListConverter.class,TeamEventListConverter.class,PlayerEventListConverter.class,MatchInfoListConverter.class,PersonListConverter.class,TeamRosterListConverter.class,TeamEntryListConverter.class,StatsJsonConverter.class,MatchEventJsonConverter.class,MatchSubListConverter.class);
  }

  /**
   * Maps each of the seven MatchStatus constants to its own name. Null stays null so callers can
   * bind NULL. Any constant outside the seven cases throws IllegalArgumentException, which inside
   * a bind aborts the insert and rolls back its transaction.
   */
  private String __MatchStatus_enumToString(final MatchStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case RESULT:
      return "RESULT";
      case NOT_STARTED:
      return "NOT_STARTED";
      case CANCELLED:
      return "CANCELLED";
      case LIVE:
      return "LIVE";
      case NEXT:
      return "NEXT";
      case UNKNOWN:
      return "UNKNOWN";
      case POSTPONED:
      return "POSTPONED";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The inverse of the method above, used by every reader on the raw status column. Text outside
   * the seven names, including a different letter case such as live, throws
   * IllegalArgumentException. Inside a Single's callable that becomes the Single's error rather
   * than a partly built object.
   */
  private MatchStatus __MatchStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "RESULT":
      return MatchStatus.RESULT;
      case "NOT_STARTED":
      return MatchStatus.NOT_STARTED;
      case "CANCELLED":
      return MatchStatus.CANCELLED;
      case "LIVE":
      return MatchStatus.LIVE;
      case "NEXT":
      return MatchStatus.NEXT;
      case "UNKNOWN":
      return MatchStatus.UNKNOWN;
      case "POSTPONED":
      return MatchStatus.POSTPONED;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Fetches the converter from the database on the first call and caches it. The method is
   * synchronized on this DAO, so concurrent first calls from different threads cannot both resolve
   * it. Later calls still take the lock but only read the field.
   */
  private synchronized TeamEventListConverter getChatConverter() {
    if (this.chatConverter == null) {
      this.chatConverter = this.database.getTypeConverter(TeamEventListConverter.class);
    }
    return (TeamEventListConverter)chatConverter;
  }

  /**
   * Same lazy pattern. The cached instance is shared by the summary reader, the summary writer and
   * the lineup writer.
   */
  private synchronized PersonListConverter getEventListConverter() {
    if (this.eventListConverter == null) {
      this.eventListConverter = this.database.getTypeConverter(PersonListConverter.class);
    }
    return (PersonListConverter)eventListConverter;
  }

  /**
   * Called for both sides of every Match row a reader decodes. After the first call it only
   * returns the cached field under the lock.
   */
  private synchronized MatchStatListConverter getLastFiveConverter() {
    if (this.lastFiveConverter == null) {
      this.lastFiveConverter = this.database.getTypeConverter(MatchStatListConverter.class);
    }
    return (MatchStatListConverter)lastFiveConverter;
  }

  /**
   * Same lazy pattern, used only when binding formations in the lineup adapter.
   */
  private synchronized MatchEventJsonConverter getPositionLineConverter() {
    if (this.positionLineConverter == null) {
      this.positionLineConverter = this.database.getTypeConverter(MatchEventJsonConverter.class);
    }
    return (MatchEventJsonConverter)positionLineConverter;
  }

  /**
   * Same lazy pattern, used only to serialize each side's lineup list.
   */
  private synchronized StatsJsonConverter getFormationConverter() {
    if (this.formationConverter == null) {
      this.formationConverter = this.database.getTypeConverter(StatsJsonConverter.class);
    }
    return (StatsJsonConverter)formationConverter;
  }

  /**
   * Shared by the match adapter, the summary adapter, the betting-odds update and every reader
   * that decodes odds.
   */
  private synchronized JsonListConverter getBettingConverter() {
    if (this.bettingConverter == null) {
      this.bettingConverter = this.database.getTypeConverter(JsonListConverter.class);
    }
    return (JsonListConverter)bettingConverter;
  }

  /**
   * Same lazy pattern, used for the statMatches list in column statistic_totalStat_matches.
   */
  private synchronized TeamEntryListConverter getStatisticListConverter() {
    if (this.statisticListConverter == null) {
      this.statisticListConverter = this.database.getTypeConverter(TeamEntryListConverter.class);
    }
    return (TeamEntryListConverter)statisticListConverter;
  }

  /**
   * Same lazy pattern, used for statistic_tourMatchList in both directions.
   */
  private synchronized TeamRosterListConverter getTourMatchConverter() {
    if (this.tourMatchConverter == null) {
      this.tourMatchConverter = this.database.getTypeConverter(TeamRosterListConverter.class);
    }
    return (TeamRosterListConverter)tourMatchConverter;
  }

  /**
   * Same lazy pattern, used for statistic_referees in both directions.
   */
  private synchronized MatchInfoListConverter getRefereeConverter() {
    if (this.refereeConverter == null) {
      this.refereeConverter = this.database.getTypeConverter(MatchInfoListConverter.class);
    }
    return (MatchInfoListConverter)refereeConverter;
  }

  /**
   * Same lazy pattern, used for the statisticSeason column of summary_match_table.
   */
  private synchronized PlayerEventListConverter getSeasonConverter() {
    if (this.seasonConverter == null) {
      this.seasonConverter = this.database.getTypeConverter(PlayerEventListConverter.class);
    }
    return (PlayerEventListConverter)seasonConverter;
  }

  /**
   * Looks up one statistic_match_table row by id and rebuilds the StatisticMatchEntity. The id is
   * bound now, but the query runs only when the Single is subscribed, on whatever thread
   * subscribes. Each subscription reruns it with the same bound statement.
   */
  @Override
  public Single<StatisticMatchEntity> getTeamInfo(final String matchId) {
    final String _sql = "SELECT * FROM statistic_match_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null matchId binds NULL. Since id = NULL is never true in SQL, the Single then fails with
    // EmptyResultSetException.
    if (matchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchId);
    }
    return RxRoom.createSingle(new Callable<StatisticMatchEntity>() {
      @Override
      public StatisticMatchEntity call() throws Exception {
        // DBUtil.query opens the cursor. The finally block below closes it on every path,
        // including the empty-result exception.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a named
          // column. Renaming a column in the entity without updating these strings therefore fails
          // at read time.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_main");
          final int _cursorIndexOfHomeTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_kit_main");
          final int _cursorIndexOfHomeStatOffsides = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_offsides");
          final int _cursorIndexOfHomeStatShotsOnTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_shotsOnTarget");
          final int _cursorIndexOfHomeStatShotsOffTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_shotsOffTarget");
          final int _cursorIndexOfHomeStatCornerKicks = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_cornerKicks");
          final int _cursorIndexOfHomeStatFouls = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_fouls");
          final int _cursorIndexOfHomeStatYellowCards = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_yellowCards");
          final int _cursorIndexOfHomeStatRedCards = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_redCards");
          final int _cursorIndexOfHomeStatPenaltiesMissed = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_penaltiesMissed");
          final int _cursorIndexOfHomeStatBallPossession = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_ballPossession");
          final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_main");
          final int _cursorIndexOfAwayTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_kit_main");
          final int _cursorIndexOfAwayStatOffsides = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_offsides");
          final int _cursorIndexOfAwayStatShotsOnTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_shotsOnTarget");
          final int _cursorIndexOfAwayStatShotsOffTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_shotsOffTarget");
          final int _cursorIndexOfAwayStatCornerKicks = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_cornerKicks");
          final int _cursorIndexOfAwayStatFouls = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_fouls");
          final int _cursorIndexOfAwayStatYellowCards = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_yellowCards");
          final int _cursorIndexOfAwayStatRedCards = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_redCards");
          final int _cursorIndexOfAwayStatPenaltiesMissed = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_penaltiesMissed");
          final int _cursorIndexOfAwayStatBallPossession = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_ballPossession");
          final StatisticMatchEntity _result;
          // moveToFirst is false when no row matched, which leads to the exception below. When it
          // is true, only the first row is used.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final StatisticSideEntity _tmpHome;
            // A side is rebuilt when any of its twelve columns is non-NULL. All twelve being NULL
            // means the side was null when saved.
            if (!(_cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain) && _cursor.isNull(_cursorIndexOfHomeStatOffsides) && _cursor.isNull(_cursorIndexOfHomeStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfHomeStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfHomeStatCornerKicks) && _cursor.isNull(_cursorIndexOfHomeStatFouls) && _cursor.isNull(_cursorIndexOfHomeStatYellowCards) && _cursor.isNull(_cursorIndexOfHomeStatRedCards) && _cursor.isNull(_cursorIndexOfHomeStatPenaltiesMissed) && _cursor.isNull(_cursorIndexOfHomeStatBallPossession))) {
              final StatisticTeamEntity _tmpTeam;
              // The team test covers only the id, logo and kit columns. A side saved with counters
              // but no team comes back with a null team.
              if (!(_cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
                final String _tmpTeamId;
                if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
                  _tmpTeamId = null;
                } else {
                  _tmpTeamId = _cursor.getString(_cursorIndexOfHomeTeamId);
                }
                final PlayerPhoto _tmpLogo;
                // A logo object is created only when its url column is non-NULL, which matches how
                // the writer stores a null url.
                if (!_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoMain);
                  }
                  _tmpLogo = new PlayerPhoto(_tmpUrl);
                } else {
                  _tmpLogo = null;
                }
                final PlayerPhoto _tmpKit;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                  final String _tmpUrl_1;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                    _tmpUrl_1 = null;
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfHomeTeamKitMain);
                  }
                  _tmpKit = new PlayerPhoto(_tmpUrl_1);
                } else {
                  _tmpKit = null;
                }
                // The StatisticTeamEntity constructor takes id, logo and kit in that order.
                _tmpTeam = new StatisticTeamEntity(_tmpTeamId,_tmpLogo,_tmpKit);
              } else {
                _tmpTeam = null;
              }
              final StatisticTeamMatchEntity _tmpStatistic;
              // The counters are rebuilt when any of them is non-NULL. The writer binds either all
              // nine or none, so a mix of NULL and non-NULL counters does not come from
              // saveTeamInfo.
              if (!(_cursor.isNull(_cursorIndexOfHomeStatOffsides) && _cursor.isNull(_cursorIndexOfHomeStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfHomeStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfHomeStatCornerKicks) && _cursor.isNull(_cursorIndexOfHomeStatFouls) && _cursor.isNull(_cursorIndexOfHomeStatYellowCards) && _cursor.isNull(_cursorIndexOfHomeStatRedCards) && _cursor.isNull(_cursorIndexOfHomeStatPenaltiesMissed) && _cursor.isNull(_cursorIndexOfHomeStatBallPossession))) {
                final int _tmpOffsides;
                _tmpOffsides = _cursor.getInt(_cursorIndexOfHomeStatOffsides);
                final int _tmpShotsOnTarget;
                _tmpShotsOnTarget = _cursor.getInt(_cursorIndexOfHomeStatShotsOnTarget);
                final int _tmpShotsOffTarget;
                _tmpShotsOffTarget = _cursor.getInt(_cursorIndexOfHomeStatShotsOffTarget);
                final int _tmpCornerKicks;
                _tmpCornerKicks = _cursor.getInt(_cursorIndexOfHomeStatCornerKicks);
                final int _tmpFouls;
                _tmpFouls = _cursor.getInt(_cursorIndexOfHomeStatFouls);
                final int _tmpYellowCards;
                _tmpYellowCards = _cursor.getInt(_cursorIndexOfHomeStatYellowCards);
                final int _tmpRedCards;
                _tmpRedCards = _cursor.getInt(_cursorIndexOfHomeStatRedCards);
                final int _tmpPenaltiesMissed;
                _tmpPenaltiesMissed = _cursor.getInt(_cursorIndexOfHomeStatPenaltiesMissed);
                final int _tmpBallPossession;
                _tmpBallPossession = _cursor.getInt(_cursorIndexOfHomeStatBallPossession);
                // The constructor takes the counters in the same order as the columns: offsides,
                // both shot counts, corners, fouls, yellow cards, red cards, missed penalties and
                // possession.
                _tmpStatistic = new StatisticTeamMatchEntity(_tmpOffsides,_tmpShotsOnTarget,_tmpShotsOffTarget,_tmpCornerKicks,_tmpFouls,_tmpYellowCards,_tmpRedCards,_tmpPenaltiesMissed,_tmpBallPossession);
              } else {
                _tmpStatistic = null;
              }
              _tmpHome = new StatisticSideEntity(_tmpTeam,_tmpStatistic);
            } else {
              _tmpHome = null;
            }
            final StatisticSideEntity _tmpAway;
            // The away side is rebuilt by the same rules as home, from columns prefixed away_.
            if (!(_cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain) && _cursor.isNull(_cursorIndexOfAwayStatOffsides) && _cursor.isNull(_cursorIndexOfAwayStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfAwayStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfAwayStatCornerKicks) && _cursor.isNull(_cursorIndexOfAwayStatFouls) && _cursor.isNull(_cursorIndexOfAwayStatYellowCards) && _cursor.isNull(_cursorIndexOfAwayStatRedCards) && _cursor.isNull(_cursorIndexOfAwayStatPenaltiesMissed) && _cursor.isNull(_cursorIndexOfAwayStatBallPossession))) {
              final StatisticTeamEntity _tmpTeam_1;
              if (!(_cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
                final String _tmpTeamId_1;
                if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
                  _tmpTeamId_1 = null;
                } else {
                  _tmpTeamId_1 = _cursor.getString(_cursorIndexOfAwayTeamId);
                }
                final PlayerPhoto _tmpLogo_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfAwayTeamLogoMain);
                  }
                  _tmpLogo_1 = new PlayerPhoto(_tmpUrl_2);
                } else {
                  _tmpLogo_1 = null;
                }
                final PlayerPhoto _tmpKit_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                  final String _tmpUrl_3;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                    _tmpUrl_3 = null;
                  } else {
                    _tmpUrl_3 = _cursor.getString(_cursorIndexOfAwayTeamKitMain);
                  }
                  _tmpKit_1 = new PlayerPhoto(_tmpUrl_3);
                } else {
                  _tmpKit_1 = null;
                }
                _tmpTeam_1 = new StatisticTeamEntity(_tmpTeamId_1,_tmpLogo_1,_tmpKit_1);
              } else {
                _tmpTeam_1 = null;
              }
              final StatisticTeamMatchEntity _tmpStatistic_1;
              if (!(_cursor.isNull(_cursorIndexOfAwayStatOffsides) && _cursor.isNull(_cursorIndexOfAwayStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfAwayStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfAwayStatCornerKicks) && _cursor.isNull(_cursorIndexOfAwayStatFouls) && _cursor.isNull(_cursorIndexOfAwayStatYellowCards) && _cursor.isNull(_cursorIndexOfAwayStatRedCards) && _cursor.isNull(_cursorIndexOfAwayStatPenaltiesMissed) && _cursor.isNull(_cursorIndexOfAwayStatBallPossession))) {
                final int _tmpOffsides_1;
                _tmpOffsides_1 = _cursor.getInt(_cursorIndexOfAwayStatOffsides);
                final int _tmpShotsOnTarget_1;
                _tmpShotsOnTarget_1 = _cursor.getInt(_cursorIndexOfAwayStatShotsOnTarget);
                final int _tmpShotsOffTarget_1;
                _tmpShotsOffTarget_1 = _cursor.getInt(_cursorIndexOfAwayStatShotsOffTarget);
                final int _tmpCornerKicks_1;
                _tmpCornerKicks_1 = _cursor.getInt(_cursorIndexOfAwayStatCornerKicks);
                final int _tmpFouls_1;
                _tmpFouls_1 = _cursor.getInt(_cursorIndexOfAwayStatFouls);
                final int _tmpYellowCards_1;
                _tmpYellowCards_1 = _cursor.getInt(_cursorIndexOfAwayStatYellowCards);
                final int _tmpRedCards_1;
                _tmpRedCards_1 = _cursor.getInt(_cursorIndexOfAwayStatRedCards);
                final int _tmpPenaltiesMissed_1;
                _tmpPenaltiesMissed_1 = _cursor.getInt(_cursorIndexOfAwayStatPenaltiesMissed);
                final int _tmpBallPossession_1;
                _tmpBallPossession_1 = _cursor.getInt(_cursorIndexOfAwayStatBallPossession);
                _tmpStatistic_1 = new StatisticTeamMatchEntity(_tmpOffsides_1,_tmpShotsOnTarget_1,_tmpShotsOffTarget_1,_tmpCornerKicks_1,_tmpFouls_1,_tmpYellowCards_1,_tmpRedCards_1,_tmpPenaltiesMissed_1,_tmpBallPossession_1);
              } else {
                _tmpStatistic_1 = null;
              }
              _tmpAway = new StatisticSideEntity(_tmpTeam_1,_tmpStatistic_1);
            } else {
              _tmpAway = null;
            }
            // The StatisticMatchEntity constructor takes id, home and away, and either side may be
            // null.
            _result = new StatisticMatchEntity(_tmpId,_tmpHome,_tmpAway);
          } else {
            _result = null;
          }
          // A missing row surfaces as an EmptyResultSetException error on the Single, never as a
          // successful null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled RoomSQLiteQuery only when this callable is garbage collected, so the
      // statement stays bound for repeated subscriptions until then. Releasing it inside call
      // would let another query reuse and rebind it before a later subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Picks the single match_table row nearest in time to the given time that involves teamId or
   * teamSecondId. A row qualifies if it lies within the time window or if its status equals the
   * given status, so a status match can win even far outside the window, as long as it is the
   * nearest candidate.
   */
  @Override
  public Single<Match> getCurrentMatch(final long time, final String teamId, final int minusLimit,
      final int plusLimit, final MatchStatus status, final String teamSecondId) {
    // Window example: with time 1000, minusLimit 100 and plusLimit 50, the test is scheduledAt −
    // 100 ≤ 1000 ≤ scheduledAt + 50. That keeps rows with scheduledAt from 950 to 1100 inclusive.
    // Candidates are sorted by distance from 1000, and LIMIT 1 keeps the closest; the order among
    // equal distances is not defined.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM match_table\n"
            + "        WHERE ((? BETWEEN scheduledAt - ? AND scheduledAt + ?) OR (status = ?))\n"
            + "        AND ((home_team_id = ? OR away_team_id = ?) OR (home_team_id = ? OR away_team_id = ?))\n"
            + "        ORDER BY abs(scheduledAt - ?)\n"
            + "        LIMIT 1\n"
            + "        ";
    // Nine placeholders: time, minusLimit, plusLimit, status, teamId twice, teamSecondId twice,
    // and time again for the ORDER BY.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minusLimit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, plusLimit);
    _argIndex = 4;
    // A null status binds NULL, and status = NULL never matches, so only the time window can admit
    // rows.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __MatchStatus_enumToString(status));
    }
    _argIndex = 5;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    // teamId is bound twice because the home and away columns are tested separately.
    _argIndex = 6;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 7;
    // A null teamSecondId makes its two comparisons NULL. The OR with the teamId test then
    // decides, so rows match on teamId alone. If both ids are null, no row qualifies and the
    // Single fails.
    if (teamSecondId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamSecondId);
    }
    _argIndex = 8;
    if (teamSecondId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamSecondId);
    }
    _argIndex = 9;
    // The time is bound again for the ORDER BY distance, because each placeholder takes exactly
    // one value.
    _statement.bindLong(_argIndex, time);
    return RxRoom.createSingle(new Callable<Match>() {
      @Override
      public Match call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrentMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMinute");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfBettingOdds = CursorUtil.getColumnIndexOrThrow(_cursor, "bettingOddList");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_score");
          final int _cursorIndexOfHomePenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_penaltyScore");
          final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
          final int _cursorIndexOfHomeTeamLastFive = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_lastFiveList");
          final int _cursorIndexOfHomeTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_main");
          final int _cursorIndexOfHomeTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_kit_main");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_score");
          final int _cursorIndexOfAwayPenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_penaltyScore");
          final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
          final int _cursorIndexOfAwayTeamLastFive = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_lastFiveList");
          final int _cursorIndexOfAwayTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_main");
          final int _cursorIndexOfAwayTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_kit_main");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
          final int _cursorIndexOfSeasonTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_name");
          final int _cursorIndexOfSeasonTournamentCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_countryFlag");
          final Match _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final MatchStatus _tmpStatus;
            // Status is decoded without a NULL check on the column. An unknown stored name throws
            // and fails the Single.
            _tmpStatus = __MatchStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpCurrentMinute;
            if (_cursor.isNull(_cursorIndexOfCurrentMinute)) {
              _tmpCurrentMinute = null;
            } else {
              _tmpCurrentMinute = _cursor.getString(_cursorIndexOfCurrentMinute);
            }
            final long _tmpScheduledAt;
            _tmpScheduledAt = _cursor.getLong(_cursorIndexOfScheduledAt);
            final List<BettingOdds> _tmpBettingOdds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBettingOdds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBettingOdds);
            }
            // The odds JSON is decoded even when the column is NULL. In that case fromJson
            // receives null and decides the result.
            _tmpBettingOdds = getBettingConverter().fromJson(_tmp);
            final MatchTeam _tmpHome;
            // The home MatchTeam is rebuilt when any of its seven columns is non-NULL. Because the
            // writer always binds scores for a present side, this reproduces null versus present
            // exactly.
            if (!(_cursor.isNull(_cursorIndexOfHomeScore) && _cursor.isNull(_cursorIndexOfHomePenaltyScore) && _cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFive) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
              final int _tmpScore;
              _tmpScore = _cursor.getInt(_cursorIndexOfHomeScore);
              final int _tmpPenaltyScore;
              _tmpPenaltyScore = _cursor.getInt(_cursorIndexOfHomePenaltyScore);
              final Team _tmpTeam;
              // The team test leaves out the score columns, so a present side with a null team
              // keeps its scores and gets a null team.
              if (!(_cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFive) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfHomeTeamId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfHomeTeamName);
                }
                final List<FormResult> _tmpLastFive;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamLastFive)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfHomeTeamLastFive);
                }
                _tmpLastFive = getLastFiveConverter().fromJson(_tmp_1);
                final PlayerPhoto _tmpLogo;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoMain);
                  }
                  _tmpLogo = new PlayerPhoto(_tmpUrl);
                } else {
                  _tmpLogo = null;
                }
                final PlayerPhoto _tmpKit;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                  final String _tmpUrl_1;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                    _tmpUrl_1 = null;
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfHomeTeamKitMain);
                  }
                  _tmpKit = new PlayerPhoto(_tmpUrl_1);
                } else {
                  _tmpKit = null;
                }
                // The Team constructor takes id, name, logo, kit and lastFive. Its order differs
                // from the column order, where lastFive comes before logo and kit.
                _tmpTeam = new Team(_tmpId_1,_tmpName,_tmpLogo,_tmpKit,_tmpLastFive);
              } else {
                _tmpTeam = null;
              }
              // The MatchTeam constructor takes the team first and then score and penalty score,
              // the reverse of the column order.
              _tmpHome = new MatchTeam(_tmpTeam,_tmpScore,_tmpPenaltyScore);
            } else {
              _tmpHome = null;
            }
            final MatchTeam _tmpAway;
            // The away side is rebuilt by the same rules from the away_ columns.
            if (!(_cursor.isNull(_cursorIndexOfAwayScore) && _cursor.isNull(_cursorIndexOfAwayPenaltyScore) && _cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFive) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
              final int _tmpScore_1;
              _tmpScore_1 = _cursor.getInt(_cursorIndexOfAwayScore);
              final int _tmpPenaltyScore_1;
              _tmpPenaltyScore_1 = _cursor.getInt(_cursorIndexOfAwayPenaltyScore);
              final Team _tmpTeam_1;
              if (!(_cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFive) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfAwayTeamId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAwayTeamName);
                }
                final List<FormResult> _tmpLastFive_1;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamLastFive)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfAwayTeamLastFive);
                }
                _tmpLastFive_1 = getLastFiveConverter().fromJson(_tmp_2);
                final PlayerPhoto _tmpLogo_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfAwayTeamLogoMain);
                  }
                  _tmpLogo_1 = new PlayerPhoto(_tmpUrl_2);
                } else {
                  _tmpLogo_1 = null;
                }
                final PlayerPhoto _tmpKit_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                  final String _tmpUrl_3;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                    _tmpUrl_3 = null;
                  } else {
                    _tmpUrl_3 = _cursor.getString(_cursorIndexOfAwayTeamKitMain);
                  }
                  _tmpKit_1 = new PlayerPhoto(_tmpUrl_3);
                } else {
                  _tmpKit_1 = null;
                }
                _tmpTeam_1 = new Team(_tmpId_2,_tmpName_1,_tmpLogo_1,_tmpKit_1,_tmpLastFive_1);
              } else {
                _tmpTeam_1 = null;
              }
              _tmpAway = new MatchTeam(_tmpTeam_1,_tmpScore_1,_tmpPenaltyScore_1);
            } else {
              _tmpAway = null;
            }
            final TournamentSeason _tmpSeason;
            // TournamentSeason is present when any of its four columns is non-NULL, and the tournament when
            // either of its two is.
            if (!(_cursor.isNull(_cursorIndexOfSeasonId) && _cursor.isNull(_cursorIndexOfSeasonName) && _cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
              final String _tmpId_3;
              if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                _tmpId_3 = null;
              } else {
                _tmpId_3 = _cursor.getString(_cursorIndexOfSeasonId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfSeasonName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfSeasonName);
              }
              final Tournament _tmpTournament;
              if (!(_cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
                final String _tmpName_3;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = _cursor.getString(_cursorIndexOfSeasonTournamentName);
                }
                final String _tmpCountryFlag;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag)) {
                  _tmpCountryFlag = null;
                } else {
                  _tmpCountryFlag = _cursor.getString(_cursorIndexOfSeasonTournamentCountryFlag);
                }
                _tmpTournament = new Tournament(_tmpName_3,_tmpCountryFlag);
              } else {
                _tmpTournament = null;
              }
              _tmpSeason = new TournamentSeason(_tmpId_3,_tmpName_2,_tmpTournament);
            } else {
              _tmpSeason = null;
            }
            // The Match constructor order is id, status, currentMinute, home, away, scheduledAt,
            // season, odds. It differs from the table's column order, so check both when adding a
            // field.
            _result = new Match(_tmpId,_tmpStatus,_tmpCurrentMinute,_tmpHome,_tmpAway,_tmpScheduledAt,_tmpSeason,_tmpBettingOdds);
          } else {
            _result = null;
          }
          // With no qualifying row the Single errors with EmptyResultSetException. Callers that
          // treat no match as normal must handle that error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the bound time, team and status arguments alive for every resubscription until the
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads one summary_match_table row by id and rebuilds the MatchDetails, including its flattened
   * MatchEventSource. It fails with EmptyResultSetException when no row matches or when matchId is
   * null.
   */
  @Override
  public Single<MatchDetails> getTeamProfile(final String matchId) {
    final String _sql = "SELECT * FROM summary_match_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (matchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchId);
    }
    return RxRoom.createSingle(new Callable<MatchDetails>() {
      @Override
      public MatchDetails call() throws Exception {
        // The cursor covers all 42 columns. The finally block below closes it even when a
        // converter or the status mapping throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessages");
          final int _cursorIndexOfStatisticSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticSeason");
          final int _cursorIndexOfStatisticId = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_id");
          final int _cursorIndexOfStatisticStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_status");
          final int _cursorIndexOfStatisticCurrentMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_currentMinute");
          final int _cursorIndexOfStatisticReferees = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_referees");
          final int _cursorIndexOfStatisticScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_scheduledAt");
          final int _cursorIndexOfStatisticEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_events");
          final int _cursorIndexOfStatisticTourMatchList = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_tourMatchList");
          final int _cursorIndexOfStatisticBettingOdds = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_bettingOdds");
          final int _cursorIndexOfStatisticVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_venue_name");
          final int _cursorIndexOfStatisticSeasonTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_season_tournament_id");
          final int _cursorIndexOfStatisticSeasonTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_season_tournament_name");
          final int _cursorIndexOfStatisticTotalStatStatMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_totalStat_stat_matches");
          final int _cursorIndexOfStatisticTotalStatStatWin = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_totalStat_stat_win");
          final int _cursorIndexOfStatisticTotalStatStatDraw = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_totalStat_stat_draw");
          final int _cursorIndexOfStatisticTotalStatStatLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_totalStat_stat_loss");
          final int _cursorIndexOfStatisticTotalStatMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_totalStat_matches");
          final int _cursorIndexOfStatisticHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_score");
          final int _cursorIndexOfStatisticHomePenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_penaltyScore");
          final int _cursorIndexOfStatisticHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_team_id");
          final int _cursorIndexOfStatisticHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_team_name");
          final int _cursorIndexOfStatisticHomeTeamLastFive = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_team_lastFiveList");
          final int _cursorIndexOfStatisticHomeTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_team_type");
          final int _cursorIndexOfStatisticHomeTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_team_logo_main");
          final int _cursorIndexOfStatisticHomeTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_team_kit_main");
          final int _cursorIndexOfStatisticHomeStatShotsOnTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_stat_shotsOnTarget");
          final int _cursorIndexOfStatisticHomeStatShotsOffTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_stat_shotsOffTarget");
          final int _cursorIndexOfStatisticHomeStatBallPossession = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_stat_ballPossession");
          final int _cursorIndexOfStatisticAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_score");
          final int _cursorIndexOfStatisticAwayPenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_penaltyScore");
          final int _cursorIndexOfStatisticAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_team_id");
          final int _cursorIndexOfStatisticAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_team_name");
          final int _cursorIndexOfStatisticAwayTeamLastFive = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_team_lastFiveList");
          final int _cursorIndexOfStatisticAwayTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_team_type");
          final int _cursorIndexOfStatisticAwayTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_team_logo_main");
          final int _cursorIndexOfStatisticAwayTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_team_kit_main");
          final int _cursorIndexOfStatisticAwayStatShotsOnTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_stat_shotsOnTarget");
          final int _cursorIndexOfStatisticAwayStatShotsOffTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_stat_shotsOffTarget");
          final int _cursorIndexOfStatisticAwayStatBallPossession = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_stat_ballPossession");
          final int _cursorIndexOfStatisticTournamentRoundNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_tournament_round_number");
          final MatchDetails _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final List<ChatMessageModel> _tmpChatMessages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChatMessages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChatMessages);
            }
            // The chat list and statisticSeason are decoded regardless of whether match data
            // exists, mirroring the writer, which stores them independently.
            _tmpChatMessages = getChatConverter().fromJson(_tmp);
            final List<StatisticSeason> _tmpStatisticSeason;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatisticSeason)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatisticSeason);
            }
            _tmpStatisticSeason = getSeasonConverter().fromJson(_tmp_1);
            final MatchEventSource _tmpStatistic;
            // The MatchEventSource is present when any of its 39 columns is non-NULL. The writer
            // always fills statistic_scheduledAt for a present source, so in practice that column
            // alone decides.
            if (!(_cursor.isNull(_cursorIndexOfStatisticId) && _cursor.isNull(_cursorIndexOfStatisticStatus) && _cursor.isNull(_cursorIndexOfStatisticCurrentMinute) && _cursor.isNull(_cursorIndexOfStatisticReferees) && _cursor.isNull(_cursorIndexOfStatisticScheduledAt) && _cursor.isNull(_cursorIndexOfStatisticEvents) && _cursor.isNull(_cursorIndexOfStatisticTourMatchList) && _cursor.isNull(_cursorIndexOfStatisticBettingOdds) && _cursor.isNull(_cursorIndexOfStatisticVenueName) && _cursor.isNull(_cursorIndexOfStatisticSeasonTournamentId) && _cursor.isNull(_cursorIndexOfStatisticSeasonTournamentName) && _cursor.isNull(_cursorIndexOfStatisticTotalStatStatMatches) && _cursor.isNull(_cursorIndexOfStatisticTotalStatStatWin) && _cursor.isNull(_cursorIndexOfStatisticTotalStatStatDraw) && _cursor.isNull(_cursorIndexOfStatisticTotalStatStatLoss) && _cursor.isNull(_cursorIndexOfStatisticTotalStatMatches) && _cursor.isNull(_cursorIndexOfStatisticHomeScore) && _cursor.isNull(_cursorIndexOfStatisticHomePenaltyScore) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamId) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamName) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamLastFive) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamType) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamKitMain) && _cursor.isNull(_cursorIndexOfStatisticHomeStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfStatisticHomeStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfStatisticHomeStatBallPossession) && _cursor.isNull(_cursorIndexOfStatisticAwayScore) && _cursor.isNull(_cursorIndexOfStatisticAwayPenaltyScore) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamId) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamName) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamLastFive) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamType) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamKitMain) && _cursor.isNull(_cursorIndexOfStatisticAwayStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfStatisticAwayStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfStatisticAwayStatBallPossession) && _cursor.isNull(_cursorIndexOfStatisticTournamentRoundNumber))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfStatisticId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfStatisticId);
              }
              final MatchStatus _tmpStatus;
              // Like the Match readers, this maps the raw status text. An unknown name fails the
              // whole Single.
              _tmpStatus = __MatchStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatisticStatus));
              final String _tmpCurrentMinute;
              if (_cursor.isNull(_cursorIndexOfStatisticCurrentMinute)) {
                _tmpCurrentMinute = null;
              } else {
                _tmpCurrentMinute = _cursor.getString(_cursorIndexOfStatisticCurrentMinute);
              }
              final List<MatchLineup> _tmpReferees;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfStatisticReferees)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfStatisticReferees);
              }
              // A NULL referees column reaches fromJson as null. What comes back for it is decided
              // by the referee converter.
              _tmpReferees = getRefereeConverter().fromJson(_tmp_2);
              final long _tmpScheduledAt;
              _tmpScheduledAt = _cursor.getLong(_cursorIndexOfStatisticScheduledAt);
              final List<EventEntity> _tmpEvents;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfStatisticEvents)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfStatisticEvents);
              }
              _tmpEvents = getEventListConverter().fromJson(_tmp_3);
              final List<TourMatch> _tmpTourMatchList;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfStatisticTourMatchList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfStatisticTourMatchList);
              }
              _tmpTourMatchList = getTourMatchConverter().fromJson(_tmp_4);
              final List<BettingOdds> _tmpBettingOdds;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfStatisticBettingOdds)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfStatisticBettingOdds);
              }
              _tmpBettingOdds = getBettingConverter().fromJson(_tmp_5);
              final MatchVenue _tmpVenue;
              // The venue exists only when its name is non-NULL, so a stored venue with a null
              // name reads back as null.
              if (!_cursor.isNull(_cursorIndexOfStatisticVenueName)) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfStatisticVenueName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfStatisticVenueName);
                }
                _tmpVenue = new MatchVenue(_tmpName);
              } else {
                _tmpVenue = null;
              }
              final MatchTeamEvent _tmpSeason;
              // The outer and inner tests check the same two columns. A rebuilt season therefore
              // always has a non-null tournament, and a season whose tournament was null comes
              // back as a null season.
              if (!(_cursor.isNull(_cursorIndexOfStatisticSeasonTournamentId) && _cursor.isNull(_cursorIndexOfStatisticSeasonTournamentName))) {
                final TeamName _tmpTournament;
                if (!(_cursor.isNull(_cursorIndexOfStatisticSeasonTournamentId) && _cursor.isNull(_cursorIndexOfStatisticSeasonTournamentName))) {
                  final String _tmpId_2;
                  if (_cursor.isNull(_cursorIndexOfStatisticSeasonTournamentId)) {
                    _tmpId_2 = null;
                  } else {
                    _tmpId_2 = _cursor.getString(_cursorIndexOfStatisticSeasonTournamentId);
                  }
                  final String _tmpName_1;
                  if (_cursor.isNull(_cursorIndexOfStatisticSeasonTournamentName)) {
                    _tmpName_1 = null;
                  } else {
                    _tmpName_1 = _cursor.getString(_cursorIndexOfStatisticSeasonTournamentName);
                  }
                  _tmpTournament = new TeamName(_tmpId_2,_tmpName_1);
                } else {
                  _tmpTournament = null;
                }
                _tmpSeason = new MatchTeamEvent(_tmpTournament);
              } else {
                _tmpSeason = null;
              }
              final MatchScoreSet _tmpTotalStat;
              // The same double test applies to the totals. A MatchScoreSet is returned only with
              // a non-null MatchScore, and the MatchScore constructor takes matches, wins, draws
              // and losses.
              if (!(_cursor.isNull(_cursorIndexOfStatisticTotalStatStatMatches) && _cursor.isNull(_cursorIndexOfStatisticTotalStatStatWin) && _cursor.isNull(_cursorIndexOfStatisticTotalStatStatDraw) && _cursor.isNull(_cursorIndexOfStatisticTotalStatStatLoss))) {
                final MatchScore _tmpTotalStat_1;
                if (!(_cursor.isNull(_cursorIndexOfStatisticTotalStatStatMatches) && _cursor.isNull(_cursorIndexOfStatisticTotalStatStatWin) && _cursor.isNull(_cursorIndexOfStatisticTotalStatStatDraw) && _cursor.isNull(_cursorIndexOfStatisticTotalStatStatLoss))) {
                  final int _tmpMatches;
                  _tmpMatches = _cursor.getInt(_cursorIndexOfStatisticTotalStatStatMatches);
                  final int _tmpWins;
                  _tmpWins = _cursor.getInt(_cursorIndexOfStatisticTotalStatStatWin);
                  final int _tmpDraws;
                  _tmpDraws = _cursor.getInt(_cursorIndexOfStatisticTotalStatStatDraw);
                  final int _tmpLosses;
                  _tmpLosses = _cursor.getInt(_cursorIndexOfStatisticTotalStatStatLoss);
                  _tmpTotalStat_1 = new MatchScore(_tmpMatches,_tmpWins,_tmpDraws,_tmpLosses);
                } else {
                  _tmpTotalStat_1 = null;
                }
                _tmpTotalStat = new MatchScoreSet(_tmpTotalStat_1);
              } else {
                _tmpTotalStat = null;
              }
              final MatchLineupSet _tmpStatMatches;
              // Column statistic_totalStat_matches is decoded into the statMatches set, matching
              // what the writer stored there, and not into the totals above.
              if (!_cursor.isNull(_cursorIndexOfStatisticTotalStatMatches)) {
                final List<MatchEventSource> _tmpMatches_1;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfStatisticTotalStatMatches)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfStatisticTotalStatMatches);
                }
                _tmpMatches_1 = getStatisticListConverter().fromJson(_tmp_6);
                _tmpStatMatches = new MatchLineupSet(_tmpMatches_1);
              } else {
                _tmpStatMatches = null;
              }
              final EventTeamModel _tmpHomeTeam;
              // The home team is rebuilt when any of its eleven columns is non-NULL. A saved home
              // side always has scores, so it always comes back.
              if (!(_cursor.isNull(_cursorIndexOfStatisticHomeScore) && _cursor.isNull(_cursorIndexOfStatisticHomePenaltyScore) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamId) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamName) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamLastFive) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamType) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamKitMain) && _cursor.isNull(_cursorIndexOfStatisticHomeStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfStatisticHomeStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfStatisticHomeStatBallPossession))) {
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfStatisticHomeScore);
                final int _tmpPenaltyScore;
                _tmpPenaltyScore = _cursor.getInt(_cursorIndexOfStatisticHomePenaltyScore);
                final TeamInfo _tmpTeam;
                if (!(_cursor.isNull(_cursorIndexOfStatisticHomeTeamId) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamName) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamLastFive) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamType) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfStatisticHomeTeamKitMain))) {
                  final String _tmpId_3;
                  if (_cursor.isNull(_cursorIndexOfStatisticHomeTeamId)) {
                    _tmpId_3 = null;
                  } else {
                    _tmpId_3 = _cursor.getString(_cursorIndexOfStatisticHomeTeamId);
                  }
                  final String _tmpName_2;
                  if (_cursor.isNull(_cursorIndexOfStatisticHomeTeamName)) {
                    _tmpName_2 = null;
                  } else {
                    _tmpName_2 = _cursor.getString(_cursorIndexOfStatisticHomeTeamName);
                  }
                  final List<FormResult> _tmpLastFive;
                  final String _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfStatisticHomeTeamLastFive)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfStatisticHomeTeamLastFive);
                  }
                  _tmpLastFive = getLastFiveConverter().fromJson(_tmp_7);
                  final String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfStatisticHomeTeamType)) {
                    _tmpType = null;
                  } else {
                    _tmpType = _cursor.getString(_cursorIndexOfStatisticHomeTeamType);
                  }
                  final PlayerPhoto _tmpLogo;
                  if (!_cursor.isNull(_cursorIndexOfStatisticHomeTeamLogoMain)) {
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfStatisticHomeTeamLogoMain)) {
                      _tmpUrl = null;
                    } else {
                      _tmpUrl = _cursor.getString(_cursorIndexOfStatisticHomeTeamLogoMain);
                    }
                    _tmpLogo = new PlayerPhoto(_tmpUrl);
                  } else {
                    _tmpLogo = null;
                  }
                  final PlayerPhoto _tmpKit;
                  if (!_cursor.isNull(_cursorIndexOfStatisticHomeTeamKitMain)) {
                    final String _tmpUrl_1;
                    if (_cursor.isNull(_cursorIndexOfStatisticHomeTeamKitMain)) {
                      _tmpUrl_1 = null;
                    } else {
                      _tmpUrl_1 = _cursor.getString(_cursorIndexOfStatisticHomeTeamKitMain);
                    }
                    _tmpKit = new PlayerPhoto(_tmpUrl_1);
                  } else {
                    _tmpKit = null;
                  }
                  // The TeamInfo constructor takes id, name, logo, kit, lastFive and type. Its
                  // order differs from the column order.
                  _tmpTeam = new TeamInfo(_tmpId_3,_tmpName_2,_tmpLogo,_tmpKit,_tmpLastFive,_tmpType);
                } else {
                  _tmpTeam = null;
                }
                final TeamStatistic _tmpStatistic_1;
                // The three statistics are rebuilt when any is non-NULL. The writer binds all
                // three or none.
                if (!(_cursor.isNull(_cursorIndexOfStatisticHomeStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfStatisticHomeStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfStatisticHomeStatBallPossession))) {
                  final int _tmpShotsOnTarget;
                  _tmpShotsOnTarget = _cursor.getInt(_cursorIndexOfStatisticHomeStatShotsOnTarget);
                  final int _tmpShotsOffTarget;
                  _tmpShotsOffTarget = _cursor.getInt(_cursorIndexOfStatisticHomeStatShotsOffTarget);
                  final int _tmpBallPossession;
                  _tmpBallPossession = _cursor.getInt(_cursorIndexOfStatisticHomeStatBallPossession);
                  _tmpStatistic_1 = new TeamStatistic(_tmpShotsOnTarget,_tmpShotsOffTarget,_tmpBallPossession);
                } else {
                  _tmpStatistic_1 = null;
                }
                // The EventTeamModel constructor takes score, penalty score, team and statistic.
                _tmpHomeTeam = new EventTeamModel(_tmpScore,_tmpPenaltyScore,_tmpTeam,_tmpStatistic_1);
              } else {
                _tmpHomeTeam = null;
              }
              final EventTeamModel _tmpAwayTeam;
              // The away team is rebuilt by the same rules from the statistic_away_ columns.
              if (!(_cursor.isNull(_cursorIndexOfStatisticAwayScore) && _cursor.isNull(_cursorIndexOfStatisticAwayPenaltyScore) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamId) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamName) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamLastFive) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamType) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamKitMain) && _cursor.isNull(_cursorIndexOfStatisticAwayStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfStatisticAwayStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfStatisticAwayStatBallPossession))) {
                final int _tmpScore_1;
                _tmpScore_1 = _cursor.getInt(_cursorIndexOfStatisticAwayScore);
                final int _tmpPenaltyScore_1;
                _tmpPenaltyScore_1 = _cursor.getInt(_cursorIndexOfStatisticAwayPenaltyScore);
                final TeamInfo _tmpTeam_1;
                if (!(_cursor.isNull(_cursorIndexOfStatisticAwayTeamId) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamName) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamLastFive) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamType) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfStatisticAwayTeamKitMain))) {
                  final String _tmpId_4;
                  if (_cursor.isNull(_cursorIndexOfStatisticAwayTeamId)) {
                    _tmpId_4 = null;
                  } else {
                    _tmpId_4 = _cursor.getString(_cursorIndexOfStatisticAwayTeamId);
                  }
                  final String _tmpName_3;
                  if (_cursor.isNull(_cursorIndexOfStatisticAwayTeamName)) {
                    _tmpName_3 = null;
                  } else {
                    _tmpName_3 = _cursor.getString(_cursorIndexOfStatisticAwayTeamName);
                  }
                  final List<FormResult> _tmpLastFive_1;
                  final String _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfStatisticAwayTeamLastFive)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfStatisticAwayTeamLastFive);
                  }
                  _tmpLastFive_1 = getLastFiveConverter().fromJson(_tmp_8);
                  final String _tmpType_1;
                  if (_cursor.isNull(_cursorIndexOfStatisticAwayTeamType)) {
                    _tmpType_1 = null;
                  } else {
                    _tmpType_1 = _cursor.getString(_cursorIndexOfStatisticAwayTeamType);
                  }
                  final PlayerPhoto _tmpLogo_1;
                  if (!_cursor.isNull(_cursorIndexOfStatisticAwayTeamLogoMain)) {
                    final String _tmpUrl_2;
                    if (_cursor.isNull(_cursorIndexOfStatisticAwayTeamLogoMain)) {
                      _tmpUrl_2 = null;
                    } else {
                      _tmpUrl_2 = _cursor.getString(_cursorIndexOfStatisticAwayTeamLogoMain);
                    }
                    _tmpLogo_1 = new PlayerPhoto(_tmpUrl_2);
                  } else {
                    _tmpLogo_1 = null;
                  }
                  final PlayerPhoto _tmpKit_1;
                  if (!_cursor.isNull(_cursorIndexOfStatisticAwayTeamKitMain)) {
                    final String _tmpUrl_3;
                    if (_cursor.isNull(_cursorIndexOfStatisticAwayTeamKitMain)) {
                      _tmpUrl_3 = null;
                    } else {
                      _tmpUrl_3 = _cursor.getString(_cursorIndexOfStatisticAwayTeamKitMain);
                    }
                    _tmpKit_1 = new PlayerPhoto(_tmpUrl_3);
                  } else {
                    _tmpKit_1 = null;
                  }
                  _tmpTeam_1 = new TeamInfo(_tmpId_4,_tmpName_3,_tmpLogo_1,_tmpKit_1,_tmpLastFive_1,_tmpType_1);
                } else {
                  _tmpTeam_1 = null;
                }
                final TeamStatistic _tmpStatistic_2;
                if (!(_cursor.isNull(_cursorIndexOfStatisticAwayStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfStatisticAwayStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfStatisticAwayStatBallPossession))) {
                  final int _tmpShotsOnTarget_1;
                  _tmpShotsOnTarget_1 = _cursor.getInt(_cursorIndexOfStatisticAwayStatShotsOnTarget);
                  final int _tmpShotsOffTarget_1;
                  _tmpShotsOffTarget_1 = _cursor.getInt(_cursorIndexOfStatisticAwayStatShotsOffTarget);
                  final int _tmpBallPossession_1;
                  _tmpBallPossession_1 = _cursor.getInt(_cursorIndexOfStatisticAwayStatBallPossession);
                  _tmpStatistic_2 = new TeamStatistic(_tmpShotsOnTarget_1,_tmpShotsOffTarget_1,_tmpBallPossession_1);
                } else {
                  _tmpStatistic_2 = null;
                }
                _tmpAwayTeam = new EventTeamModel(_tmpScore_1,_tmpPenaltyScore_1,_tmpTeam_1,_tmpStatistic_2);
              } else {
                _tmpAwayTeam = null;
              }
              final TournamentRound _tmpTournamentRound;
              // The round exists only when column 42 is non-NULL. Its number is read as an int.
              if (!_cursor.isNull(_cursorIndexOfStatisticTournamentRoundNumber)) {
                final int _tmpRoundNumber;
                _tmpRoundNumber = _cursor.getInt(_cursorIndexOfStatisticTournamentRoundNumber);
                _tmpTournamentRound = new TournamentRound(_tmpRoundNumber);
              } else {
                _tmpTournamentRound = null;
              }
              // The MatchEventSource constructor order is id, status, minute, venue, referees,
              // season, totals, statMatches, scheduledAt, events, home, away, round, tour matches,
              // odds. It differs from the column order.
              _tmpStatistic = new MatchEventSource(_tmpId_1,_tmpStatus,_tmpCurrentMinute,_tmpVenue,_tmpReferees,_tmpSeason,_tmpTotalStat,_tmpStatMatches,_tmpScheduledAt,_tmpEvents,_tmpHomeTeam,_tmpAwayTeam,_tmpTournamentRound,_tmpTourMatchList,_tmpBettingOdds);
            } else {
              _tmpStatistic = null;
            }
            // The MatchDetails constructor takes id, statistic, chat messages and statisticSeason,
            // and the statistic may be null.
            _result = new MatchDetails(_tmpId,_tmpStatistic,_tmpChatMessages,_tmpStatisticSeason);
          } else {
            _result = null;
          }
          // An absent row surfaces as an error on the Single rather than as a null MatchDetails.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Holds the bound matchId until the callable is collected, so resubscribing rereads the same
      // id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts or replaces one LineupMatch row in lineup_match_table. It blocks the calling thread
   * until the transaction ends.
   */
  @Override
  public void saveStatus(final LineupMatch lineupMatch) {
    // Room's check that this blocking call is not made from inside a suspending transaction, where
    // a nested blocking transaction could deadlock.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.lineupInsertAdapter.insert(lineupMatch);
      // Reached only if the insert did not throw. endTransaction then commits; otherwise it rolls
      // back and the exception propagates to the caller.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Applies one betting-odds update in its own transaction. The affected-row count from handle is
   * discarded, so an id with no stored summary row passes silently.
   */
  @Override
  public void saveBettingOddsUpdate(final BettingOddsEntityUpdate summaryMatch) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle binds the update and executes it once. A constraint failure throws before
      // setTransactionSuccessful, so the row keeps its old odds.
      this.summaryBettingOddsUpdateAdapter.handle(summaryMatch);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns the match_table row nearest to time that lies within the window and involves teamId on
   * either side. It ignores status and has no second team.
   */
  @Override
  public Single<Match> getMatchForFullTeaser(final long time, final String teamId, final int minusLimit,
      final int plusLimit) {
    // The window rule is the same as in getCurrentMatch. Example: time 5000, minusLimit 0 and
    // plusLimit 200 keep rows with scheduledAt from 4800 to 5000, and the closest one is returned.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM match_table\n"
            + "        WHERE ((? BETWEEN scheduledAt - ? AND scheduledAt + ?))\n"
            + "        AND (home_team_id = ? OR away_team_id = ?)\n"
            + "        ORDER BY abs(scheduledAt - ?)\n"
            + "        LIMIT 1\n"
            + "        ";
    // Six placeholders: time, minusLimit, plusLimit, teamId twice, and time again for the
    // ordering.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minusLimit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, plusLimit);
    _argIndex = 4;
    // A null teamId binds NULL to both comparisons, so no row matches and the Single fails with
    // EmptyResultSetException.
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 5;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, time);
    return RxRoom.createSingle(new Callable<Match>() {
      @Override
      public Match call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrentMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMinute");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfBettingOdds = CursorUtil.getColumnIndexOrThrow(_cursor, "bettingOddList");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_score");
          final int _cursorIndexOfHomePenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_penaltyScore");
          final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
          final int _cursorIndexOfHomeTeamLastFive = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_lastFiveList");
          final int _cursorIndexOfHomeTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_main");
          final int _cursorIndexOfHomeTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_kit_main");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_score");
          final int _cursorIndexOfAwayPenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_penaltyScore");
          final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
          final int _cursorIndexOfAwayTeamLastFive = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_lastFiveList");
          final int _cursorIndexOfAwayTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_main");
          final int _cursorIndexOfAwayTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_kit_main");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
          final int _cursorIndexOfSeasonTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_name");
          final int _cursorIndexOfSeasonTournamentCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_countryFlag");
          final Match _result;
          // Only the first row is decoded. The ORDER BY already placed the nearest match there,
          // and LIMIT 1 leaves no other.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final MatchStatus _tmpStatus;
            _tmpStatus = __MatchStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpCurrentMinute;
            if (_cursor.isNull(_cursorIndexOfCurrentMinute)) {
              _tmpCurrentMinute = null;
            } else {
              _tmpCurrentMinute = _cursor.getString(_cursorIndexOfCurrentMinute);
            }
            final long _tmpScheduledAt;
            _tmpScheduledAt = _cursor.getLong(_cursorIndexOfScheduledAt);
            final List<BettingOdds> _tmpBettingOdds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBettingOdds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBettingOdds);
            }
            _tmpBettingOdds = getBettingConverter().fromJson(_tmp);
            final MatchTeam _tmpHome;
            // Home, away and season are rebuilt under the same all-NULL rules as in
            // getCurrentMatch. Any change to those rules must be applied to all four Match
            // readers.
            if (!(_cursor.isNull(_cursorIndexOfHomeScore) && _cursor.isNull(_cursorIndexOfHomePenaltyScore) && _cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFive) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
              final int _tmpScore;
              _tmpScore = _cursor.getInt(_cursorIndexOfHomeScore);
              final int _tmpPenaltyScore;
              _tmpPenaltyScore = _cursor.getInt(_cursorIndexOfHomePenaltyScore);
              final Team _tmpTeam;
              if (!(_cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFive) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfHomeTeamId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfHomeTeamName);
                }
                final List<FormResult> _tmpLastFive;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamLastFive)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfHomeTeamLastFive);
                }
                _tmpLastFive = getLastFiveConverter().fromJson(_tmp_1);
                final PlayerPhoto _tmpLogo;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoMain);
                  }
                  _tmpLogo = new PlayerPhoto(_tmpUrl);
                } else {
                  _tmpLogo = null;
                }
                final PlayerPhoto _tmpKit;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                  final String _tmpUrl_1;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                    _tmpUrl_1 = null;
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfHomeTeamKitMain);
                  }
                  _tmpKit = new PlayerPhoto(_tmpUrl_1);
                } else {
                  _tmpKit = null;
                }
                _tmpTeam = new Team(_tmpId_1,_tmpName,_tmpLogo,_tmpKit,_tmpLastFive);
              } else {
                _tmpTeam = null;
              }
              _tmpHome = new MatchTeam(_tmpTeam,_tmpScore,_tmpPenaltyScore);
            } else {
              _tmpHome = null;
            }
            final MatchTeam _tmpAway;
            if (!(_cursor.isNull(_cursorIndexOfAwayScore) && _cursor.isNull(_cursorIndexOfAwayPenaltyScore) && _cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFive) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
              final int _tmpScore_1;
              _tmpScore_1 = _cursor.getInt(_cursorIndexOfAwayScore);
              final int _tmpPenaltyScore_1;
              _tmpPenaltyScore_1 = _cursor.getInt(_cursorIndexOfAwayPenaltyScore);
              final Team _tmpTeam_1;
              if (!(_cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFive) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfAwayTeamId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAwayTeamName);
                }
                final List<FormResult> _tmpLastFive_1;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamLastFive)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfAwayTeamLastFive);
                }
                _tmpLastFive_1 = getLastFiveConverter().fromJson(_tmp_2);
                final PlayerPhoto _tmpLogo_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfAwayTeamLogoMain);
                  }
                  _tmpLogo_1 = new PlayerPhoto(_tmpUrl_2);
                } else {
                  _tmpLogo_1 = null;
                }
                final PlayerPhoto _tmpKit_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                  final String _tmpUrl_3;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                    _tmpUrl_3 = null;
                  } else {
                    _tmpUrl_3 = _cursor.getString(_cursorIndexOfAwayTeamKitMain);
                  }
                  _tmpKit_1 = new PlayerPhoto(_tmpUrl_3);
                } else {
                  _tmpKit_1 = null;
                }
                _tmpTeam_1 = new Team(_tmpId_2,_tmpName_1,_tmpLogo_1,_tmpKit_1,_tmpLastFive_1);
              } else {
                _tmpTeam_1 = null;
              }
              _tmpAway = new MatchTeam(_tmpTeam_1,_tmpScore_1,_tmpPenaltyScore_1);
            } else {
              _tmpAway = null;
            }
            final TournamentSeason _tmpSeason;
            if (!(_cursor.isNull(_cursorIndexOfSeasonId) && _cursor.isNull(_cursorIndexOfSeasonName) && _cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
              final String _tmpId_3;
              if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                _tmpId_3 = null;
              } else {
                _tmpId_3 = _cursor.getString(_cursorIndexOfSeasonId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfSeasonName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfSeasonName);
              }
              final Tournament _tmpTournament;
              if (!(_cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
                final String _tmpName_3;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = _cursor.getString(_cursorIndexOfSeasonTournamentName);
                }
                final String _tmpCountryFlag;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag)) {
                  _tmpCountryFlag = null;
                } else {
                  _tmpCountryFlag = _cursor.getString(_cursorIndexOfSeasonTournamentCountryFlag);
                }
                _tmpTournament = new Tournament(_tmpName_3,_tmpCountryFlag);
              } else {
                _tmpTournament = null;
              }
              _tmpSeason = new TournamentSeason(_tmpId_3,_tmpName_2,_tmpTournament);
            } else {
              _tmpSeason = null;
            }
            // The constructor order matches getCurrentMatch. Both readers must stay in sync with
            // the Match constructor.
            _result = new Match(_tmpId,_tmpStatus,_tmpCurrentMinute,_tmpHome,_tmpAway,_tmpScheduledAt,_tmpSeason,_tmpBettingOdds);
          } else {
            _result = null;
          }
          // No row in the window means an EmptyResultSetException error, not a null Match.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the six bound arguments for resubscription until the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists upcoming matches with the given status for either team, up to limit rows, nearest first.
   * It never fails for lack of rows: an empty result is a successful empty list.
   */
  @Override
  public Single<List<Match>> getNextMatchList(final long time, final int limit,
      final String teamId, final int minusLimit, final MatchStatus status,
      final String teamSecondId) {
    // The filter time < scheduledAt − minusLimit keeps rows with scheduledAt > time + minusLimit.
    // Example: time 1000 and minusLimit 100 keep only rows after 1100. Every kept row lies after
    // time when minusLimit ≥ 0, so sorting by distance then equals sorting by scheduledAt
    // ascending.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM match_table\n"
            + "        WHERE ? < scheduledAt - ? AND status = ?\n"
            + "        AND ((home_team_id = ? OR away_team_id = ?) OR (home_team_id = ? OR away_team_id = ?))\n"
            + "        ORDER BY abs(scheduledAt - ?)\n"
            + "        LIMIT ?\n"
            + "        ";
    // Nine placeholders: time, minusLimit, status, teamId twice, teamSecondId twice, time for the
    // ordering, and limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minusLimit);
    _argIndex = 3;
    // Status here is a required filter joined with AND. A null status binds NULL and yields an
    // empty list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __MatchStatus_enumToString(status));
    }
    _argIndex = 4;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 5;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 6;
    // A null teamSecondId drops out of the OR as in getCurrentMatch, leaving teamId to decide.
    if (teamSecondId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamSecondId);
    }
    _argIndex = 7;
    if (teamSecondId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamSecondId);
    }
    _argIndex = 8;
    _statement.bindLong(_argIndex, time);
    _argIndex = 9;
    // The limit is bound as an integer. In SQLite a negative LIMIT means no limit and 0 returns no
    // rows.
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<Match>>() {
      @Override
      public List<Match> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrentMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMinute");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfBettingOdds = CursorUtil.getColumnIndexOrThrow(_cursor, "bettingOddList");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_score");
          final int _cursorIndexOfHomePenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_penaltyScore");
          final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
          final int _cursorIndexOfHomeTeamLastFive = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_lastFiveList");
          final int _cursorIndexOfHomeTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_main");
          final int _cursorIndexOfHomeTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_kit_main");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_score");
          final int _cursorIndexOfAwayPenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_penaltyScore");
          final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
          final int _cursorIndexOfAwayTeamLastFive = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_lastFiveList");
          final int _cursorIndexOfAwayTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_main");
          final int _cursorIndexOfAwayTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_kit_main");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
          final int _cursorIndexOfSeasonTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_name");
          final int _cursorIndexOfSeasonTournamentCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_countryFlag");
          // The list is sized from the cursor's row count. Zero rows give an empty list, and the
          // Single still succeeds.
          final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once in the SQL
          // order.
          while (_cursor.moveToNext()) {
            final Match _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final MatchStatus _tmpStatus;
            // An unknown status name in any row throws and fails the whole list, not just that
            // element.
            _tmpStatus = __MatchStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpCurrentMinute;
            if (_cursor.isNull(_cursorIndexOfCurrentMinute)) {
              _tmpCurrentMinute = null;
            } else {
              _tmpCurrentMinute = _cursor.getString(_cursorIndexOfCurrentMinute);
            }
            final long _tmpScheduledAt;
            _tmpScheduledAt = _cursor.getLong(_cursorIndexOfScheduledAt);
            final List<BettingOdds> _tmpBettingOdds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBettingOdds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBettingOdds);
            }
            _tmpBettingOdds = getBettingConverter().fromJson(_tmp);
            final MatchTeam _tmpHome;
            if (!(_cursor.isNull(_cursorIndexOfHomeScore) && _cursor.isNull(_cursorIndexOfHomePenaltyScore) && _cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFive) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
              final int _tmpScore;
              _tmpScore = _cursor.getInt(_cursorIndexOfHomeScore);
              final int _tmpPenaltyScore;
              _tmpPenaltyScore = _cursor.getInt(_cursorIndexOfHomePenaltyScore);
              final Team _tmpTeam;
              if (!(_cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFive) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfHomeTeamId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfHomeTeamName);
                }
                final List<FormResult> _tmpLastFive;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamLastFive)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfHomeTeamLastFive);
                }
                _tmpLastFive = getLastFiveConverter().fromJson(_tmp_1);
                final PlayerPhoto _tmpLogo;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoMain);
                  }
                  _tmpLogo = new PlayerPhoto(_tmpUrl);
                } else {
                  _tmpLogo = null;
                }
                final PlayerPhoto _tmpKit;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                  final String _tmpUrl_1;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                    _tmpUrl_1 = null;
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfHomeTeamKitMain);
                  }
                  _tmpKit = new PlayerPhoto(_tmpUrl_1);
                } else {
                  _tmpKit = null;
                }
                _tmpTeam = new Team(_tmpId_1,_tmpName,_tmpLogo,_tmpKit,_tmpLastFive);
              } else {
                _tmpTeam = null;
              }
              _tmpHome = new MatchTeam(_tmpTeam,_tmpScore,_tmpPenaltyScore);
            } else {
              _tmpHome = null;
            }
            final MatchTeam _tmpAway;
            if (!(_cursor.isNull(_cursorIndexOfAwayScore) && _cursor.isNull(_cursorIndexOfAwayPenaltyScore) && _cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFive) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
              final int _tmpScore_1;
              _tmpScore_1 = _cursor.getInt(_cursorIndexOfAwayScore);
              final int _tmpPenaltyScore_1;
              _tmpPenaltyScore_1 = _cursor.getInt(_cursorIndexOfAwayPenaltyScore);
              final Team _tmpTeam_1;
              if (!(_cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFive) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfAwayTeamId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAwayTeamName);
                }
                final List<FormResult> _tmpLastFive_1;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamLastFive)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfAwayTeamLastFive);
                }
                _tmpLastFive_1 = getLastFiveConverter().fromJson(_tmp_2);
                final PlayerPhoto _tmpLogo_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfAwayTeamLogoMain);
                  }
                  _tmpLogo_1 = new PlayerPhoto(_tmpUrl_2);
                } else {
                  _tmpLogo_1 = null;
                }
                final PlayerPhoto _tmpKit_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                  final String _tmpUrl_3;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                    _tmpUrl_3 = null;
                  } else {
                    _tmpUrl_3 = _cursor.getString(_cursorIndexOfAwayTeamKitMain);
                  }
                  _tmpKit_1 = new PlayerPhoto(_tmpUrl_3);
                } else {
                  _tmpKit_1 = null;
                }
                _tmpTeam_1 = new Team(_tmpId_2,_tmpName_1,_tmpLogo_1,_tmpKit_1,_tmpLastFive_1);
              } else {
                _tmpTeam_1 = null;
              }
              _tmpAway = new MatchTeam(_tmpTeam_1,_tmpScore_1,_tmpPenaltyScore_1);
            } else {
              _tmpAway = null;
            }
            final TournamentSeason _tmpSeason;
            if (!(_cursor.isNull(_cursorIndexOfSeasonId) && _cursor.isNull(_cursorIndexOfSeasonName) && _cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
              final String _tmpId_3;
              if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                _tmpId_3 = null;
              } else {
                _tmpId_3 = _cursor.getString(_cursorIndexOfSeasonId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfSeasonName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfSeasonName);
              }
              final Tournament _tmpTournament;
              if (!(_cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
                final String _tmpName_3;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = _cursor.getString(_cursorIndexOfSeasonTournamentName);
                }
                final String _tmpCountryFlag;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag)) {
                  _tmpCountryFlag = null;
                } else {
                  _tmpCountryFlag = _cursor.getString(_cursorIndexOfSeasonTournamentCountryFlag);
                }
                _tmpTournament = new Tournament(_tmpName_3,_tmpCountryFlag);
              } else {
                _tmpTournament = null;
              }
              _tmpSeason = new TournamentSeason(_tmpId_3,_tmpName_2,_tmpTournament);
            } else {
              _tmpSeason = null;
            }
            _item = new Match(_tmpId,_tmpStatus,_tmpCurrentMinute,_tmpHome,_tmpAway,_tmpScheduledAt,_tmpSeason,_tmpBettingOdds);
            // Each row is decoded independently, with the same per-side rules as the single-row
            // readers.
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
   * Inserts or replaces one MatchDetails row in summary_match_table inside its own transaction.
   * Replacing also overwrites any odds written earlier by saveBettingOddsUpdate.
   */
  @Override
  public void saveTeamProfile(final MatchDetails summary) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The insert runs bind for all 42 columns. A converter or status exception thrown there
      // skips setTransactionSuccessful and rolls back.
      this.summaryInsertAdapter.insert(summary);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Saves every match of the list in one transaction, so either all rows are written or, if any
   * bind or insert throws, none are.
   */
  @Override
  public void saveMatches(final List<Match> matchList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The adapter reuses one prepared statement, binding and executing it once per element in
      // list order. A later duplicate id replaces an earlier one from the same list.
      this.matchInsertAdapter.insert(matchList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Inserts or replaces one StatisticMatchEntity row in statistic_match_table inside its own
   * transaction.
   */
  @Override
  public void saveTeamInfo(final StatisticMatchEntity statisticMatch) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.statisticInsertAdapter.insert(statisticMatch);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns every match_table row whose season_id is one of the given ids and where teamId plays
   * on either side. The result is unordered, because the query has no ORDER BY.
   */
  @Override
  public Single<List<Match>> getMatchesByIds(final String teamId,
      final List<String> tournamentIdList) {
    // The SQL is built per call because the IN list needs one placeholder per id. Example with
    // three ids: season_id IN (?,?,?) AND (home_team_id = ? OR away_team_id = ?), giving five
    // arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM match_table WHERE (season_id IN (");
    // A null list throws NullPointerException here, before any query is built.
    final int _inputSize = tournamentIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (home_team_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR away_team_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // The count is the list size plus two for the team comparisons. For the three-id example this
    // is 1 + 3 + 1 = 5.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at 1. A null element binds NULL, which matches no
    // season_id.
    for (String _item : tournamentIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // After the loop the team id goes right after the last list id. For three ids it goes to slots
    // 4 and 5.
    _argIndex = 1 + _inputSize;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 1 + _inputSize + 1;
    // A null teamId makes both team comparisons NULL, so no row matches and the result is an empty
    // list.
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    // The statement is bound now with the list's values at call time. Changing the list afterwards
    // does not affect later subscriptions.
    return RxRoom.createSingle(new Callable<List<Match>>() {
      @Override
      public List<Match> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrentMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMinute");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfBettingOdds = CursorUtil.getColumnIndexOrThrow(_cursor, "bettingOddList");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_score");
          final int _cursorIndexOfHomePenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_penaltyScore");
          final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
          final int _cursorIndexOfHomeTeamLastFive = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_lastFiveList");
          final int _cursorIndexOfHomeTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_main");
          final int _cursorIndexOfHomeTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_kit_main");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_score");
          final int _cursorIndexOfAwayPenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_penaltyScore");
          final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
          final int _cursorIndexOfAwayTeamLastFive = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_lastFiveList");
          final int _cursorIndexOfAwayTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_main");
          final int _cursorIndexOfAwayTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_kit_main");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
          final int _cursorIndexOfSeasonTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_name");
          final int _cursorIndexOfSeasonTournamentCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_countryFlag");
          // The list is sized to the row count and filled in cursor order. Zero rows give a
          // successful empty list.
          final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Match _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final MatchStatus _tmpStatus;
            _tmpStatus = __MatchStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpCurrentMinute;
            if (_cursor.isNull(_cursorIndexOfCurrentMinute)) {
              _tmpCurrentMinute = null;
            } else {
              _tmpCurrentMinute = _cursor.getString(_cursorIndexOfCurrentMinute);
            }
            final long _tmpScheduledAt;
            _tmpScheduledAt = _cursor.getLong(_cursorIndexOfScheduledAt);
            final List<BettingOdds> _tmpBettingOdds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBettingOdds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBettingOdds);
            }
            _tmpBettingOdds = getBettingConverter().fromJson(_tmp);
            final MatchTeam _tmpHome;
            if (!(_cursor.isNull(_cursorIndexOfHomeScore) && _cursor.isNull(_cursorIndexOfHomePenaltyScore) && _cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFive) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
              final int _tmpScore;
              _tmpScore = _cursor.getInt(_cursorIndexOfHomeScore);
              final int _tmpPenaltyScore;
              _tmpPenaltyScore = _cursor.getInt(_cursorIndexOfHomePenaltyScore);
              final Team _tmpTeam;
              if (!(_cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFive) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfHomeTeamId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfHomeTeamName);
                }
                final List<FormResult> _tmpLastFive;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamLastFive)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfHomeTeamLastFive);
                }
                _tmpLastFive = getLastFiveConverter().fromJson(_tmp_1);
                final PlayerPhoto _tmpLogo;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoMain);
                  }
                  _tmpLogo = new PlayerPhoto(_tmpUrl);
                } else {
                  _tmpLogo = null;
                }
                final PlayerPhoto _tmpKit;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                  final String _tmpUrl_1;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                    _tmpUrl_1 = null;
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfHomeTeamKitMain);
                  }
                  _tmpKit = new PlayerPhoto(_tmpUrl_1);
                } else {
                  _tmpKit = null;
                }
                _tmpTeam = new Team(_tmpId_1,_tmpName,_tmpLogo,_tmpKit,_tmpLastFive);
              } else {
                _tmpTeam = null;
              }
              _tmpHome = new MatchTeam(_tmpTeam,_tmpScore,_tmpPenaltyScore);
            } else {
              _tmpHome = null;
            }
            final MatchTeam _tmpAway;
            if (!(_cursor.isNull(_cursorIndexOfAwayScore) && _cursor.isNull(_cursorIndexOfAwayPenaltyScore) && _cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFive) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
              final int _tmpScore_1;
              _tmpScore_1 = _cursor.getInt(_cursorIndexOfAwayScore);
              final int _tmpPenaltyScore_1;
              _tmpPenaltyScore_1 = _cursor.getInt(_cursorIndexOfAwayPenaltyScore);
              final Team _tmpTeam_1;
              if (!(_cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFive) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfAwayTeamId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAwayTeamName);
                }
                final List<FormResult> _tmpLastFive_1;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamLastFive)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfAwayTeamLastFive);
                }
                _tmpLastFive_1 = getLastFiveConverter().fromJson(_tmp_2);
                final PlayerPhoto _tmpLogo_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfAwayTeamLogoMain);
                  }
                  _tmpLogo_1 = new PlayerPhoto(_tmpUrl_2);
                } else {
                  _tmpLogo_1 = null;
                }
                final PlayerPhoto _tmpKit_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                  final String _tmpUrl_3;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                    _tmpUrl_3 = null;
                  } else {
                    _tmpUrl_3 = _cursor.getString(_cursorIndexOfAwayTeamKitMain);
                  }
                  _tmpKit_1 = new PlayerPhoto(_tmpUrl_3);
                } else {
                  _tmpKit_1 = null;
                }
                _tmpTeam_1 = new Team(_tmpId_2,_tmpName_1,_tmpLogo_1,_tmpKit_1,_tmpLastFive_1);
              } else {
                _tmpTeam_1 = null;
              }
              _tmpAway = new MatchTeam(_tmpTeam_1,_tmpScore_1,_tmpPenaltyScore_1);
            } else {
              _tmpAway = null;
            }
            final TournamentSeason _tmpSeason;
            if (!(_cursor.isNull(_cursorIndexOfSeasonId) && _cursor.isNull(_cursorIndexOfSeasonName) && _cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
              final String _tmpId_3;
              if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                _tmpId_3 = null;
              } else {
                _tmpId_3 = _cursor.getString(_cursorIndexOfSeasonId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfSeasonName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfSeasonName);
              }
              final Tournament _tmpTournament;
              if (!(_cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
                final String _tmpName_3;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = _cursor.getString(_cursorIndexOfSeasonTournamentName);
                }
                final String _tmpCountryFlag;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag)) {
                  _tmpCountryFlag = null;
                } else {
                  _tmpCountryFlag = _cursor.getString(_cursorIndexOfSeasonTournamentCountryFlag);
                }
                _tmpTournament = new Tournament(_tmpName_3,_tmpCountryFlag);
              } else {
                _tmpTournament = null;
              }
              _tmpSeason = new TournamentSeason(_tmpId_3,_tmpName_2,_tmpTournament);
            } else {
              _tmpSeason = null;
            }
            // Rows decode exactly as in the other Match readers. Duplicate ids in the input list
            // do not duplicate rows, since each row is tested once against the IN list.
            _item_1 = new Match(_tmpId,_tmpStatus,_tmpCurrentMinute,_tmpHome,_tmpAway,_tmpScheduledAt,_tmpSeason,_tmpBettingOdds);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the dynamically built statement and its bindings until the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Picks up to limit matches with the given status for either team, nearest to time in either
   * direction except at exactly time, then returns them ordered oldest first.
   */
  @Override
  public Single<List<Match>> getPreviousMatchList(final long time, final int limit,
      final String teamId, final MatchStatus status, final String teamSecondId) {
    // The inner query selects by distance and the outer one re-sorts by scheduledAt. Example: time
    // 1000, limit 2, rows at 400, 900, 1000 and 1200. Row 1000 is excluded, the distances are 600,
    // 100 and 200, so 900 and 1200 are kept and come back in that order.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM (\n"
            + "                SELECT *\n"
            + "                FROM match_table\n"
            + "                WHERE status = ? AND scheduledAt != ?\n"
            + "                AND ((home_team_id = ? OR away_team_id = ?) OR (home_team_id = ? OR away_team_id = ?))\n"
            + "                ORDER BY abs(scheduledAt - ?)\n"
            + "                LIMIT ?\n"
            + "            )\n"
            + "            ORDER BY scheduledAt\n"
            + "        ";
    // Eight placeholders: status, time for the exclusion, teamId twice, teamSecondId twice, time
    // for the distance, and limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // A null status binds NULL, and status = NULL never holds, so the list comes back empty.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __MatchStatus_enumToString(status));
    }
    _argIndex = 2;
    // Only a row scheduled exactly at time is excluded. Later rows stay eligible, so the result
    // can include matches after time.
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 4;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 5;
    if (teamSecondId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamSecondId);
    }
    _argIndex = 6;
    // A null teamSecondId leaves teamId as the only filter, as in the other two-team queries.
    if (teamSecondId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamSecondId);
    }
    _argIndex = 7;
    _statement.bindLong(_argIndex, time);
    _argIndex = 8;
    // The limit applies inside the subquery, before the ascending re-sort. A negative value means
    // no limit in SQLite.
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<Match>>() {
      @Override
      public List<Match> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrentMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMinute");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfBettingOdds = CursorUtil.getColumnIndexOrThrow(_cursor, "bettingOddList");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_score");
          final int _cursorIndexOfHomePenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_penaltyScore");
          final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
          final int _cursorIndexOfHomeTeamLastFive = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_lastFiveList");
          final int _cursorIndexOfHomeTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_main");
          final int _cursorIndexOfHomeTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_kit_main");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_score");
          final int _cursorIndexOfAwayPenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_penaltyScore");
          final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
          final int _cursorIndexOfAwayTeamLastFive = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_lastFiveList");
          final int _cursorIndexOfAwayTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_main");
          final int _cursorIndexOfAwayTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_kit_main");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
          final int _cursorIndexOfSeasonTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_name");
          final int _cursorIndexOfSeasonTournamentCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_countryFlag");
          // The cursor already follows the outer ORDER BY scheduledAt, so the list is built in
          // ascending time order without sorting in Java.
          final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Match _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final MatchStatus _tmpStatus;
            _tmpStatus = __MatchStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpCurrentMinute;
            if (_cursor.isNull(_cursorIndexOfCurrentMinute)) {
              _tmpCurrentMinute = null;
            } else {
              _tmpCurrentMinute = _cursor.getString(_cursorIndexOfCurrentMinute);
            }
            final long _tmpScheduledAt;
            _tmpScheduledAt = _cursor.getLong(_cursorIndexOfScheduledAt);
            final List<BettingOdds> _tmpBettingOdds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBettingOdds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBettingOdds);
            }
            _tmpBettingOdds = getBettingConverter().fromJson(_tmp);
            final MatchTeam _tmpHome;
            if (!(_cursor.isNull(_cursorIndexOfHomeScore) && _cursor.isNull(_cursorIndexOfHomePenaltyScore) && _cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFive) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
              final int _tmpScore;
              _tmpScore = _cursor.getInt(_cursorIndexOfHomeScore);
              final int _tmpPenaltyScore;
              _tmpPenaltyScore = _cursor.getInt(_cursorIndexOfHomePenaltyScore);
              final Team _tmpTeam;
              if (!(_cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFive) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfHomeTeamId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfHomeTeamName);
                }
                final List<FormResult> _tmpLastFive;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamLastFive)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfHomeTeamLastFive);
                }
                _tmpLastFive = getLastFiveConverter().fromJson(_tmp_1);
                final PlayerPhoto _tmpLogo;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoMain);
                  }
                  _tmpLogo = new PlayerPhoto(_tmpUrl);
                } else {
                  _tmpLogo = null;
                }
                final PlayerPhoto _tmpKit;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                  final String _tmpUrl_1;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                    _tmpUrl_1 = null;
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfHomeTeamKitMain);
                  }
                  _tmpKit = new PlayerPhoto(_tmpUrl_1);
                } else {
                  _tmpKit = null;
                }
                _tmpTeam = new Team(_tmpId_1,_tmpName,_tmpLogo,_tmpKit,_tmpLastFive);
              } else {
                _tmpTeam = null;
              }
              _tmpHome = new MatchTeam(_tmpTeam,_tmpScore,_tmpPenaltyScore);
            } else {
              _tmpHome = null;
            }
            final MatchTeam _tmpAway;
            if (!(_cursor.isNull(_cursorIndexOfAwayScore) && _cursor.isNull(_cursorIndexOfAwayPenaltyScore) && _cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFive) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
              final int _tmpScore_1;
              _tmpScore_1 = _cursor.getInt(_cursorIndexOfAwayScore);
              final int _tmpPenaltyScore_1;
              _tmpPenaltyScore_1 = _cursor.getInt(_cursorIndexOfAwayPenaltyScore);
              final Team _tmpTeam_1;
              if (!(_cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFive) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfAwayTeamId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAwayTeamName);
                }
                final List<FormResult> _tmpLastFive_1;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamLastFive)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfAwayTeamLastFive);
                }
                _tmpLastFive_1 = getLastFiveConverter().fromJson(_tmp_2);
                final PlayerPhoto _tmpLogo_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfAwayTeamLogoMain);
                  }
                  _tmpLogo_1 = new PlayerPhoto(_tmpUrl_2);
                } else {
                  _tmpLogo_1 = null;
                }
                final PlayerPhoto _tmpKit_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                  final String _tmpUrl_3;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                    _tmpUrl_3 = null;
                  } else {
                    _tmpUrl_3 = _cursor.getString(_cursorIndexOfAwayTeamKitMain);
                  }
                  _tmpKit_1 = new PlayerPhoto(_tmpUrl_3);
                } else {
                  _tmpKit_1 = null;
                }
                _tmpTeam_1 = new Team(_tmpId_2,_tmpName_1,_tmpLogo_1,_tmpKit_1,_tmpLastFive_1);
              } else {
                _tmpTeam_1 = null;
              }
              _tmpAway = new MatchTeam(_tmpTeam_1,_tmpScore_1,_tmpPenaltyScore_1);
            } else {
              _tmpAway = null;
            }
            final TournamentSeason _tmpSeason;
            if (!(_cursor.isNull(_cursorIndexOfSeasonId) && _cursor.isNull(_cursorIndexOfSeasonName) && _cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
              final String _tmpId_3;
              if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                _tmpId_3 = null;
              } else {
                _tmpId_3 = _cursor.getString(_cursorIndexOfSeasonId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfSeasonName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfSeasonName);
              }
              final Tournament _tmpTournament;
              if (!(_cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
                final String _tmpName_3;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = _cursor.getString(_cursorIndexOfSeasonTournamentName);
                }
                final String _tmpCountryFlag;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag)) {
                  _tmpCountryFlag = null;
                } else {
                  _tmpCountryFlag = _cursor.getString(_cursorIndexOfSeasonTournamentCountryFlag);
                }
                _tmpTournament = new Tournament(_tmpName_3,_tmpCountryFlag);
              } else {
                _tmpTournament = null;
              }
              _tmpSeason = new TournamentSeason(_tmpId_3,_tmpName_2,_tmpTournament);
            } else {
              _tmpSeason = null;
            }
            // Each element is decoded with the same rules as the other Match readers, so a change
            // to those rules must be repeated here.
            _item = new Match(_tmpId,_tmpStatus,_tmpCurrentMinute,_tmpHome,_tmpAway,_tmpScheduledAt,_tmpSeason,_tmpBettingOdds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the eight bound arguments for repeated subscriptions until the callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
