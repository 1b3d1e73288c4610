/*
 * Builds the Match model from a match fragment. It combines directly copied fields with results
 * from three injected mappers for teams, season and betting odds. The public map forwards
 * everything by name to the private builder.
 */
package app.mapper

import app.match.Match
import etalon.sports.ru.fragment.StatMatchFragment
import etalon.sports.ru.match.other.parseMatchStatus

object StatisticsEntityMapper {
    fun map(
        fragment: StatMatchFragment,
        teamMatchMapper: TeamMatchMapper,
        statSeasonMapper: TournamentSeasonDataMapper,
        bettingOddsMapper: BettingOddsDataMapper
    ): Match {
        return mapInternal(
            input = fragment,
            teamMatchMapper = teamMatchMapper,
            statSeasonMapper = statSeasonMapper,
            bettingOddsMapper = bettingOddsMapper
        )
    }

    private fun mapInternal(
        input: StatMatchFragment,
        teamMatchMapper: TeamMatchMapper,
        statSeasonMapper: TournamentSeasonDataMapper,
        bettingOddsMapper: BettingOddsDataMapper
    ): Match {
        // home and away use safe-call chains, so a match missing a side still maps with that team
        // null. season is dereferenced without checks and must be present. scheduledAtStamp is
        // widened with toLong. status is parsed by parseMatchStatus.
        return Match(
            id = input.id,
            status = parseMatchStatus(input.status),
            currentMinute = input.currentMinute,
            home = teamMatchMapper.map(input.home?.fragments?.statTeamMatchFragment),
            away = teamMatchMapper.map(input.away?.fragments?.statTeamMatchFragment),
            scheduledAt = input.scheduledAtStamp.toLong(),
            season = statSeasonMapper.map(input.season.fragments.statSeasonChildFragment),
            bettingOdds = input.bettingOdds?.mapNotNull {
                // mapNotNull keeps only entries whose mapping is non-null: three raw entries where
                // one maps to null yield two odds. A null bettingOdds list stays null instead of
                // becoming empty.
                bettingOddsMapper.map(it.fragments.bettingMatchOddsEntryFragment)
            }
        )
    }
}
