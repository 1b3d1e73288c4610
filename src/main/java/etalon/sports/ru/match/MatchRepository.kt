/*
 * Loads match data from a GraphQL backend through Apollo and through a raw HTTP api, turns each
 * response into app models with the injected mappers, and caches many results in the local store
 * `dao`. Most query methods share one shape. They run a query, take a single response with
 * `singleOrError`, run `handleGraphQlErrors`, and then either map the needed fragment or fail with
 * a `NullPointerException` when it is absent. The teaser flow chains these steps:
 * `getTeaserMatchList` loads team and national matches in parallel and saves them, then
 * `getShortTeaser` reads the current, previous and next matches back from the store.
 * `observeMatchEvents` is the one streaming path; it turns subscription pushes into mapped events.
 */
package etalon.sports.ru.match

import request.GraphQLBody
import app.mapper.StatSeasonMapper
import app.mapper.StatisticsMapper
import app.mapper.TournamentMatchMapper
import network.ApiResponse
import b7.BettingOddsMapper
import app.team.mapper.SideMatchMapper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.rxQuery
import com.apollographql.apollo.rx2.rxSubscribe
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.mapper.sports.TourMapper
import app.event.mapping.SportEventMapper
import etalon.sports.ru.StatMatchQuery
import etalon.sports.ru.StatSeasonMatchListQuery
import etalon.sports.ru.MatchBettingOddsQuery
import etalon.sports.ru.MatchEventSubscription
import etalon.sports.ru.MatchLineupQuery
import etalon.sports.ru.MatchStatusQuery
import etalon.sports.ru.TopTournamentsMatchesByDateQuery
import etalon.sports.ru.MatchSummaryQuery
import etalon.sports.ru.NationalTeamMatchListQuery
import etalon.sports.ru.OtherTourMatchListQuery
import etalon.sports.ru.api.Api
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.extension.handleResponseErrors
import etalon.sports.ru.extension.logError
import etalon.sports.ru.match.api.MatchQuery
import etalon.sports.ru.match.api.TeamStatHolder
import etalon.sports.ru.match.db.BettingOddsEntityUpdate
import etalon.sports.ru.match.db.MatchRepository as DbMatchRepository
import etalon.sports.ru.match.db.MatchEntityUpdate
import etalon.sports.ru.type.BookmakerLinkType
import etalon.sports.ru.type.MatchEventType
import app.mapper.match.MatchHeaderMapper
import mapper.MatchMapper
import mapper.TotalMatchesMapper
import mapper.UserMapper
import matches.MatchSummaryParams
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.match.TopTournamentMatches
import app.match.Match
import etalon.sports.ru.match.api.TournamentSeason
import etalon.sports.ru.preference.Preferences
import app.match.events.EventEntity
import app.betting.BettingOdds
import lineup.LineupMatch
import app.statistic.StatisticMatchEntity
import matchheader.MatchHeader
import summary.MatchDetails
import tour.TourMatchList

/**
 * Apart from the injected collaborators, the only state is `homeTournamentId`. Statistic, summary,
 * lineup and betting-odds results are written to `dao`, and some reads fall back to `dao` when the
 * network path fails.
 */
class MatchRepository(
    private val api: Api,
    private val dao: DbMatchRepository,
    private val gson: Gson,
    private val apolloClient: ApolloClient,
    private val mapper: StatisticsMapper,
    private val statisticMatchMapper: StatSeasonMapper,
    private val summaryMatchMapper: MatchMapper,
    private val chatMatchMapper: UserMapper,
    private val statSeasonMapper: TotalMatchesMapper,
    private val otherMapper: TourMapper,
    private val lineupMapper: SideMatchMapper,
    private val statusMapper: MatchHeaderMapper,
    private val bettingOddsMapper: BettingOddsMapper,
    private val matchSubscribeEvents: SportEventMapper,
    private val matchCenterMapper: TournamentMatchMapper,
    mainPreferences: Preferences,
) {

    /**
     * Delegated to the preferences store, so a value written here outlives this instance. It holds
     * the home tournament's current season id from `getTeamCurrentSeasonMatchList` and is empty
     * until a response supplies one.
     */
    private var homeTournamentId: String by mainPreferences.stringProperty("home_tournament_id", "")

    companion object {
        // The window bounds are in seconds: 14 × 3600 = 50400 and 16 × 3600 = 57600. So
        // `scheduledAt` and the timestamps compared with them must be in seconds too.
        private const val FOURTEEN_HOURS = 50400L
        private const val SIXTEEN_HOURS = 57600L
        // These are fixed query arguments. `getNationalTeamMatchList` always asks for this
        // tournament and team, and `getMatchSummary` always sends `CHAT_TYPE` as the chat id.
        private const val EUROPEAN_TOURNAMENT_ID = "european_championship"
        private const val GERMANY_TEAM = "germany"
        private const val CHAT_TYPE = "matchday"
    }

    // A match counts as current from 14 hours before its start until 16 hours after it.
    private fun isWithinMatchWindow(match: Match, timestamp: Long): Boolean =
        timestamp <= match.scheduledAt + SIXTEEN_HOURS && match.scheduledAt - FOURTEEN_HOURS <= timestamp

    fun getTopTournamentsMatchesByDate(
        date: String,
        timezone: String?,
    ): Single<TopTournamentMatches> {
        // `rxQuery` gives an Observable, and `singleOrError` turns it into a Single. The Single
        // fails if the query emits no response or more than one.
        return apolloClient.rxQuery(
            TopTournamentsMatchesByDateQuery(
                date = date,
                timezone = Input.optional(timezone),
                linkType = BookmakerLinkType.MATCHES,
            ),
        ).singleOrError()
            .flatMap {
                // This runs before the data is read. Anything it throws inside `flatMap` becomes
                // the Single's error instead of a mapped result.
                it.handleGraphQlErrors()
                val data = it.data?.topTournamentsMatchesByDate
                if (data != null) {
                    Single.just(matchCenterMapper.map(data))
                } else {
                    // An absent field becomes an error rather than an emission, because an RxJava
                    // Single cannot emit null.
                    Single.error(NullPointerException("getTournamentWithMatchesByDate"))
                }
            }
    }

    /**
     * Maps the match's betting-odds fragment, starts saving the odds locally, and emits a
     * `MatchDetails` that wraps the mapped match.
     */
    fun getMatchBettingOdds(matchId: String): Single<MatchDetails?> {
        return apolloClient.rxQuery(
            MatchBettingOddsQuery(
                matchId = matchId,
                linkType = BookmakerLinkType.MATCH_PAGE,
            ),
        ).singleOrError()
            .flatMap {
                it.handleGraphQlErrors()
                val data = it.data?.stat_match?.let {
                    // `mapNotNull` may still yield null here. In that case the Single takes the
                    // error branch below.
                    bettingOddsMapper.mapNotNull(it.fragments.statMatchBettingOddsFragment)
                }
                if (data != null) {
                    // The save is started and not awaited. Its Disposable is dropped, so the
                    // result can be emitted before the write finishes, and a failed write is only
                    // logged. If the mapped `id` is null, the `!!` throws and errors the Single.
                    updateBettingOdds(data.id!!, data.bettingOdds.orEmpty())
                    Single.just(MatchDetails(id = data.id!!, statistic = data))
                } else {
                    Single.error(NullPointerException("saveBettingOddsRemote"))
                }
            }
    }

    /**
     * Returns the first match in list order whose window contains `timestamp`, or null when none
     * does. Example: with `scheduledAt` 100000 the window is 49600..157600, so `timestamp` 150000
     * matches. The chat is set on that same object, so callers holding the list see the change.
     */
    fun findCurrentMatchAndAttachChat(
        matchList: List<Match>,
        timestamp: Long,
        chat: List<Any>,
    ): Match? = matchList.firstOrNull { match ->
        isWithinMatchWindow(match, timestamp)
    }?.apply {
        this.chat = chat
    }

    fun saveMatches(list: List<Match>): Single<Unit> {
        // Runs the store write on the io scheduler and emits its Unit result.
        return Single.fromCallable { dao.saveMatches(list) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * If the store has a current match, emits two previous matches, the current one and the next
     * ones. On any error it falls back to the three matches before `currentTime`, and to an empty
     * list if that read fails too. So this Single does not end in error.
     */
    fun getShortTeaser(currentTime: Long): Single<List<Match>?> {
        return getCurrentMatch(currentTimestamp = currentTime)
            .flatMap { match ->
                combineNearestForCurrentMatchList(currentMatch = match)
            }
            .onErrorResumeNext {
                getShortTeaserWithPreviousMatches(currentTime = currentTime)
            }
    }

    fun getMatchForFullTeaser(timestamp: Long): Single<Match> {
        return dao.getMatchForFullTeaser(timestamp)
    }

    /**
     * Requests the lineup with only `lineupEventTypes`. A non-null mapped result is saved through
     * `dao.saveStatus` before it is emitted.
     */
    fun getMatchLineup(matchId: String): Single<LineupMatch?> {
        return apolloClient.rxQuery(
            MatchLineupQuery(
                Input.fromNullable(value = matchId),
                Input.fromNullable(value = lineupEventTypes),
            ),
        ).singleOrError()
            .flatMap {
                it.handleGraphQlErrors()
                val data = it.data?.stat_match?.fragments?.matchLineupMatchFragment
                if (data != null) {
                    Single.fromCallable {
                        // Inside `fromCallable`, the mapping and the save run when the Single is
                        // subscribed, not when the chain is built.
                        lineupMapper.map(data)?.also(dao::saveStatus)
                    }
                } else {
                    Single.error(NullPointerException("getMatchLineup"))
                }
            }
    }

    /**
     * No scheduler is applied, so the write runs on whichever thread subscribes. Here that is the
     * thread running the caller's `flatMap`. Errors are passed to `logError` and not propagated.
     */
    private fun updateBettingOdds(id: String, bettingOddsList: List<BettingOdds>): Disposable {
        return Completable.fromCallable {
            dao.saveBettingOddsUpdate(
                BettingOddsEntityUpdate(
                    id,
                    MatchEntityUpdate(bettingOddsList),
                ),
            )
        }.subscribe({}, { throwable -> throwable.logError() })
    }

    private fun getShortTeaserWithPreviousMatches(currentTime: Long): Single<List<Match>> {
        // Uses a limit of 3 instead of the default 2, because there is no current match to fill
        // the middle slot. The `flatMap` passes the list through unchanged.
        return getPreviousMatchList(currentTime, 3)
            .flatMap { previousMatches ->
                Single.just(previousMatches)
            }
            .onErrorResumeNext {
                Single.just(emptyList())
            }
    }

    private fun getCurrentMatch(currentTimestamp: Long): Single<Match> {
        return dao.getCurrentMatch(currentTimestamp)
    }

    /**
     * `zip` waits for both store reads and then builds the list in the order previous, current,
     * next. Example: two previous matches, the current one and three next ones give six items. An
     * error from either read fails the zip, and `getShortTeaser` catches that.
     */
    private fun combineNearestForCurrentMatchList(currentMatch: Match): Single<List<Match>?> {
        return Single.zip(
            getPreviousMatchList(currentMatch.scheduledAt),
            getNextMatchList(currentMatch.scheduledAt),
        ) { previousMatches, nextMatches ->
            arrayListOf<Match>().apply {
                addAll(previousMatches)
                add(currentMatch)
                addAll(nextMatches)
            }
        }
    }

    private fun getNextMatchList(timestamp: Long): Single<List<Match>> {
        return dao.getNextMatchList(timestamp)
    }

    /**
     * The default limit of 2 is what `combineNearestForCurrentMatchList` uses. `getNextMatchList`
     * passes no limit, so the store decides how many next matches come back.
     */
    private fun getPreviousMatchList(timestamp: Long, limit: Int = 2): Single<List<Match>> {
        return dao.getPreviousMatchList(timestamp, limit)
    }

    fun getMatchList(teamSeasonList: List<TournamentSeason>): List<Match> {
        // Tournaments with no current season, or no match list, are skipped. The remaining lists
        // are joined in input order.
        return teamSeasonList.mapNotNull { it.currentSeason?.matches }.flatten()
    }

    fun getTeamProfile(matchId: String): Single<MatchDetails> {
        return dao.getTeamProfile(matchId)
    }

    /**
     * Sends a GraphQL body over the plain api and parses it with Gson. The `TypeToken` keeps the
     * generic `ApiResponse<TeamStatHolder>` type that would otherwise be erased.
     */
    private fun getTeamCurrentSeasonMatchList(): Single<List<Match>> {
        return api.request(GraphQLBody(MatchQuery.build()))
            .map {
                gson.fromJson<ApiResponse<TeamStatHolder>>(
                    it,
                    object : TypeToken<ApiResponse<TeamStatHolder>>() {}.type,
                )
            }
            .doOnSuccess { it.handleResponseErrors() }
            .doOnSuccess { response -> response.data?.statTeam?.homeTournament?.currentSeason?.id?.let { homeTournamentId = it } }
            .map { response ->
                val teamSeasonList = response.data?.statTeam?.currentTournaments ?: emptyList()
                getMatchList(teamSeasonList)
            }
            .onErrorReturn { emptyList() }
    }

    /**
     * Collects the matches of every requested season, saves them, and emits them. On any error,
     * including a failed save, it emits the stored matches for the same team and seasons instead.
     */
    fun getStatSeasonMatchList(teamId: String, seasonIds: List<String>): Single<List<Match>> {
        return apolloClient.rxQuery(
            StatSeasonMatchListQuery(
                statSeasonIds = seasonIds,
                teamId = Input.optional(teamId),
                linkType = BookmakerLinkType.MATCHES,
            ),
        ).singleOrError()
            .map {
                it.handleGraphQlErrors()
                val matchList = mutableListOf<Match?>()
                // `map` is used only for its side effect of filling `matchList`. Null seasons,
                // fragments or matches are skipped, and null mapper results are dropped by
                // `filterNotNull` below.
                it.data?.statSeason?.map { data ->
                    data?.fragments?.statSeasonParentFragment?.matches?.map { match ->
                        matchList.add(mapper.map(match?.fragments?.statMatchFragment))
                    }
                }

                return@map matchList
                    .filterNotNull()
                    .also(dao::saveMatches)
            }.onErrorResumeNext {
                dao.getMatchesByIds(teamId, seasonIds)
            }
    }

    /**
     * Maps the match statistics and saves them with `saveTeamInfo` when subscribed. On any error,
     * including missing data, it emits `dao.getTeamInfo` for the same match.
     */
    fun getMatchStatistic(matchId: String): Single<StatisticMatchEntity> {
        return apolloClient.rxQuery(StatMatchQuery(mastchId = matchId))
            .singleOrError()
            .flatMap {
                it.handleGraphQlErrors()
                it.data?.statMatch?.fragments?.statMatchStatFragment?.let { stat ->
                    Single.fromCallable {
                        statisticMatchMapper.mapNotNull(stat)
                            .also(dao::saveTeamInfo)
                    }
                } ?: Single.error(NullPointerException("getMatchStatistic"))
            }
            .onErrorResumeNext {
                dao.getTeamInfo(matchId)
            }
    }

    /**
     * Unlike the statistic and season reads, this has no local save and no store fallback. Errors
     * reach the subscriber.
     */
    fun getMatchStatus(statusMatchId: String): Single<MatchHeader> {
        return apolloClient.rxQuery(
            MatchStatusQuery(
                matchId = Input.fromNullable(value = statusMatchId),
            ),
        )
            .singleOrError()
            .flatMap {
                it.handleGraphQlErrors()
                val data = it.data?.statMatch?.fragments?.matchStatusFragment
                if (data != null) {
                    Single.just(statusMapper.map(data))
                } else {
                    Single.error(NullPointerException("getMatchStatus"))
                }
            }
    }

    /**
     * Subscribes to live events for this one match, filtered to `eventTypes`. A push with no
     * event, or with `UNKNOWN__` (Apollo's value for enum constants the client schema does not
     * know), produces nothing, so the stream keeps running.
     */
    fun observeMatchEvents(matchId: String): Flowable<EventEntity> {
        val matchEvent = MatchEventSubscription(
            Input.fromNullable(value = listOf(matchId)),
            Input.fromNullable(value = eventTypes),
        )

        return apolloClient.rxSubscribe(matchEvent)
            .flatMap {
                val matchEvent = it.data?.matchEvent?.fragments?.matchEventFragment?.event
                if (matchEvent != null && matchEvent.type != MatchEventType.`UNKNOWN__`) {
                    Flowable.fromCallable { matchSubscribeEvents.map(matchEvent) }
                } else {
                    Flowable.empty()
                }
            }
    }

    /**
     * Builds one `MatchDetails` from the match, the `matchday` chat messages and the season
     * statistics for the standing's teams. When `standing` is null, `idTeams` is sent as null and
     * `seasonId` as an empty string.
     */
    fun getMatchSummary(value: MatchSummaryParams): Single<MatchDetails?> {
        return apolloClient.rxQuery(
            MatchSummaryQuery(
                matchId = Input.fromNullable(value.matchId),
                chatId = CHAT_TYPE,
                events = Input.fromNullable(eventTypes),
                idTeams = Input.fromNullable(value.standing?.idTeams),
                seasonId = value.standing?.seasonId.orEmpty(),
                linkType = BookmakerLinkType.MATCH_PAGE,
            ),
        ).singleOrError()
            .flatMap {
                it.handleGraphQlErrors()
                val match = it.data?.stat_match?.fragments?.matchSummaryMainMatch
                if (match != null) {
                    Single.fromCallable {
                        MatchDetails(
                            id = match.id,
                            statistic = summaryMatchMapper.mapNotNull(match),
                            chatMessages = it.data?.chatMessages?.list
                                ?.filterNotNull()
                                ?.map { message ->
                                    chatMatchMapper.mapNotNull(message.fragments.parentChatMessageFragment)
                                }.orEmpty(),
                            statisticSeason = statSeasonMapper.map(it.data?.stat_season.orEmpty().filterNotNull()),
                        ).apply {
                            // The save runs inside the callable, before emission. A save exception
                            // therefore errors the whole Single.
                            dao.saveTeamProfile(this)
                        }
                    }
                } else {
                    Single.error(NullPointerException("getMatchSummary"))
                }
            }
    }

    /**
     * Both loaders run in parallel on io, and each turns its own errors into an empty list. The
     * fresh matches are saved before the teaser is read from the store, so the teaser reflects
     * them. If saving fails, the teaser is still read from whatever the store already holds.
     */
    fun getTeaserMatchList(date: Long): Single<List<Match>?> {
        return Single.zip(
            getTeamCurrentSeasonMatchList().subscribeOn(Schedulers.io()),
            getNationalTeamMatchList().subscribeOn(Schedulers.io()),
            { teamMatchList, nationalTeamMatchList -> teamMatchList + nationalTeamMatchList },
        ).flatMap { matchList ->
            if (matchList.isNotEmpty()) {
                saveMatchesCompletable(matchList).andThen(getShortTeaser(date))
            } else {
                getShortTeaser(date)
            }
        }.onErrorResumeNext {
            getShortTeaser(date)
        }
    }

    private fun getNationalTeamMatchList(): Single<List<Match>> {
        return apolloClient.rxQuery(
            NationalTeamMatchListQuery(
                tournamentId = EUROPEAN_TOURNAMENT_ID,
                teamId = GERMANY_TEAM,
                linkType = BookmakerLinkType.TEASER,
            ),
        ).singleOrError()
            .doOnSuccess { it.handleGraphQlErrors() }
            .map {
                // A missing tournament, season or match list yields an empty list. Null entries
                // and null mapper results are dropped.
                it.data?.statTournament?.currentSeason?.matches
                    ?.filterNotNull()
                    ?.mapNotNull {
                        mapper.map(it.fragments.statMatchFragment)
                    }.orEmpty()
            }
            .onErrorReturn { emptyList() }
    }

    /**
     * A Completable counterpart of `saveMatches`, so that `andThen` can order the read after the
     * write.
     */
    private fun saveMatchesCompletable(list: List<Match>): Completable {
        return Completable.fromCallable { dao.saveMatches(list) }.subscribeOn(Schedulers.io())
    }

    /**
     * Maps the other matches of this match's tour. There is no local save or fallback.
     */
    fun getOtherTourMatchList(matchId: String): Single<TourMatchList?> {
        return apolloClient.rxQuery(
            OtherTourMatchListQuery(
                matchId = Input.fromNullable(matchId),
            ),
        ).singleOrError()
            .flatMap {
                it.handleGraphQlErrors()
                val data = it.data?.stat_match?.fragments?.otherMatchStatMatchFragment
                if (data != null) {
                    Single.fromCallable { otherMapper.map(data) }
                } else {
                    Single.error(NullPointerException("getOtherTourMatchList"))
                }
            }
    }

    /**
     * The event types sent with the live subscription and the summary query.
     */
    private val eventTypes = listOf(
        "red_card",
        "score_change",
        "yellow_card",
        "yellow_red_card",
        "break_start",
        "corner_kick",
        "injury",
        "injury_return",
        "match_ended",
        "period_start",
        "shot_off_target",
        "shot_on_target",
        "offside",
        "video_assistant_referee",
        "substitution",
        "penalty_shootout",
    )
    /**
     * A narrower set for the lineup query: goals, cards and substitutions only.
     */
    private val lineupEventTypes = listOf(
        "score_change",
        "yellow_card",
        "red_card",
        "yellow_red_card",
        "substitution",
    )
}
