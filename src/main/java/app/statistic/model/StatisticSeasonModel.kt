/*
 * One season of a team, with its tournament and standing.
 */
package app.statistic.model

data class StatisticSeasonModel(
    val id: String,
    val name: String,
    val tournament: TournamentModel,
    val teamStanding: StatisticTeamStandingModel
)
