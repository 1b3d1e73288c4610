/*
 * Builds a TournamentView from TeamStatistic by copying teamId and converting each of the three
 * lists with its matching view mapper's mapAll.
 */
package app.mapper4

import domain.TeamStatistic
import presentation.TournamentView

fun TeamStatistic.mapTournamentView(
    currentTournamentsMapper: CurrentSeasonViewMapper,
    lastFiveMapper: LastFiveViewMapper,
    rosterMapper: PlayerProfileViewMapper
): TournamentView {
    return buildTournamentView(currentTournamentsMapper, lastFiveMapper, rosterMapper)
}

/**
 * The domain lists go to mapAll as they are, with no null filtering here, and lastFive entries
 * then reach MatchViewMapper2 through LastFiveViewMapper.
 */
private fun TeamStatistic.buildTournamentView(
    currentTournamentsMapper: CurrentSeasonViewMapper,
    lastFiveMapper: LastFiveViewMapper,
    rosterMapper: PlayerProfileViewMapper,

): TournamentView =
    TournamentView(
        teamId = teamId,
        currentTournaments = currentTournamentsMapper.mapAll(currentTournaments),
        lastFive = lastFiveMapper.mapAll(lastFive),
        roster = rosterMapper.mapAll(roster)
    )
