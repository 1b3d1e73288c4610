/*
 * Builds the domain TeamStatistic for a team fragment by copying its id and sending three fragment
 * lists through separate mappers' mapAll after stripping null entries.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import domain.TeamStatistic

fun TeamStatFragment.mapTournamentDomain(
    currentTournamentsMapper: CurrentSeasonEntityMapper,
    lastFiveMapper: LastFiveEntityDataMapper,
    rosterMapper: PlayerProfileEntityMapper
): TeamStatistic {
    return buildTournamentDomain(currentTournamentsMapper, lastFiveMapper, rosterMapper)
}

/**
 * A null currentTournaments or lastFive list becomes empty before mapping, while roster is
 * filtered directly. The labelled this refers to the receiver fragment's own lists.
 */
private fun TeamStatFragment.buildTournamentDomain(
    currentTournamentsMapper: CurrentSeasonEntityMapper,
    lastFiveMapper: LastFiveEntityDataMapper,
    rosterMapper: PlayerProfileEntityMapper
): TeamStatistic = TeamStatistic(
    teamId = id,
    currentTournaments = currentTournamentsMapper.mapAll(this@buildTournamentDomain.currentTournaments?.filterNotNull() ?: emptyList()),
    lastFive = lastFiveMapper.mapAll(this@buildTournamentDomain.lastFive?.filterNotNull() ?: emptyList()),
    roster = rosterMapper.mapAll(roster.filterNotNull())
)
