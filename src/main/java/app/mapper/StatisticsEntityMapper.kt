package app.mapper

import app.match.Match
import etalon.sports.ru.fragment.StatMatchFragment
import etalon.sports.ru.match.other.MatchHelper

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
        return Match(
            id = input.id,
            status = MatchHelper.toMatchStatus(input.status),
            time = input.currentMinute,
            home = teamMatchMapper.transform(input.home?.fragments?.statTeamMatchFragment),
            away = teamMatchMapper.transform(input.away?.fragments?.statTeamMatchFragment),
            datetime = input.scheduledAtStamp,
            season = statSeasonMapper.transform(input.season.fragments.statSeasonChildFragment),
            odds = input.bettingOdds?.mapNotNull {
                bettingOddsMapper.transform(it.fragments.bettingMatchOddsEntryFragment)
            }
        )
    }
}
