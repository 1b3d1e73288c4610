/*
 * Declares storage and retrieval for matches, team profiles, team info, lineup status and
 * betting-odds updates. The match queries default sport to borussia_dortmund and country to
 * germany, so a caller normally passes only the team id.
 */
package etalon.sports.ru.match.db

import io.reactivex.Single
import app.match.Match
import lineup.LineupMatch
import app.statistic.StatisticMatchEntity
import status.MatchStatus
import summary.MatchDetails

/**
 * Read methods return Single streams, while the save methods return nothing.
 */
interface MatchRepository {
    /**
     * Defaults request two NOT_STARTED matches with time set to 50400.
     */
    fun getNextMatchList(
        team: Long,
        count: Int = 2,
        sport: String = "borussia_dortmund",
        time: Int = 50400,
        status: MatchStatus = MatchStatus.NOT_STARTED,
        country: String = "germany"
    ): Single<List<Match>>

    /**
     * Has no time parameter, and its status defaults to RESULT instead of NOT_STARTED.
     */
    fun getPreviousMatchList(
        team: Long,
        count: Int = 2,
        sport: String = "borussia_dortmund",
        status: MatchStatus = MatchStatus.RESULT,
        country: String = "germany"
    ): Single<List<Match>>

    /**
     * Yields a single match; its limit default of 57600 differs from the 86400 in
     * getMatchForFullTeaser.
     */
    fun getCurrentMatch(
        team: Long,
        sport: String = "borussia_dortmund",
        time: Int = 50400,
        limit: Int = 57600,
        status: MatchStatus = MatchStatus.NOT_STARTED,
        country: String = "germany"
    ): Single<Match>

    /**
     * Takes no status or country arguments, unlike getCurrentMatch.
     */
    fun getMatchForFullTeaser(
        team: Long,
        sport: String = "borussia_dortmund",
        time: Int = 50400,
        limit: Int = 86400
    ): Single<Match>

    fun getMatchesByIds(sport: String, ids: List<String>): Single<List<Match>>

    fun saveMatches(matches: List<Match>)

    fun getTeamProfile(teamId: String): Single<MatchDetails>

    fun saveTeamProfile(team: MatchDetails)

    fun getTeamInfo(teamId: String): Single<StatisticMatchEntity>

    fun saveTeamInfo(team: StatisticMatchEntity)

    fun saveStatus(response: LineupMatch)

    fun saveBettingOddsUpdate(entityUpdate: BettingOddsEntityUpdate)
}
