/*
 * Acts as a BaseMapper from TeamStatistic to TournamentView, keeping the tournament, last-five and
 * roster view mappers and handing them to mapTournamentView.
 */
package app.mapper4

import app.mapper.BaseMapper
import domain.TeamStatistic
import presentation.TournamentView

class TournamentViewMapper(
    private val currentTournamentsMapper: CurrentSeasonViewMapper,
    private val lastFiveMapper: LastFiveViewMapper,
    private val rosterMapper: PlayerProfileViewMapper

) : BaseMapper<TeamStatistic, TournamentView>() {
    /**
     * Null statistics yield null without invoking any child mapper.
     */
    override fun map(teamStat: TeamStatistic?): TournamentView? = teamStat?.mapTournamentView(
        currentTournamentsMapper,
        lastFiveMapper,
        rosterMapper
    )
}
