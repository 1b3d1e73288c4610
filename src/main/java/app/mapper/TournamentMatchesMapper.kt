/*
 * Pairs one tournament with its matches for a single entry of the by-date query.
 */
package app.mapper

import app.match.TournamentMatches
import etalon.sports.ru.TopTournamentsMatchesByDateQuery

object TournamentMatchesMapper {
    fun map(
        entry: TopTournamentsMatchesByDateQuery.Tournament,
        tournamentMapper: TournamentDataMapper,
        statisticsMapper: StatisticsMapper
    ): TournamentMatches {
        return mapInternal(entry, tournamentMapper, statisticsMapper)
    }

    private fun mapInternal(
        entry: TopTournamentsMatchesByDateQuery.Tournament,
        tournamentMapper: TournamentDataMapper,
        statisticsMapper: StatisticsMapper
    ): TournamentMatches {
        // The tournament fragment is dereferenced without null checks, so it must be present. Each
        // match entry is first unwrapped to its statMatchFragment, and the resulting list goes
        // through StatisticsMapper.mapList to become Match models.
        return TournamentMatches(
            tournament = tournamentMapper.map(entry.tournament.fragments.tournamentSeasonMatchFramgnet),
            matches = statisticsMapper.mapList(entry.matches.map { it.fragments.statMatchFragment })
        )
    }
}
