/*
 * Supplies one team's seasons, defaulting to a fixed team id, by loading its statistics from
 * SeasonRepository, mapping them to a model and taking its teamSeasons list; applySchedulersSingle
 * is applied last.
 */
package app.season.repository

import app.mapper.tournament.SeasonEntityMapper
import app.statistic.model.StatisticTeamModel
import app.statistic.model.StatisticTeamSeasonModel
import etalon.sports.ru.extension.applySchedulersSingle
import io.reactivex.Single

class TeamSeasonProvider(
    private val seasonRepository: SeasonRepository,
    private val statTeamModelMapper: SeasonEntityMapper,
    private val teamId: String = "borussia_dortmund",
) : TeamSeasonSource {

    private fun extractTeamSeasons(response: StatisticTeamModel): List<StatisticTeamSeasonModel> = response.teamSeasons


    /**
     * Inherits the repository's fallback to stored data when the network fails.
     */
    override fun getTeamSeasons(): Single<List<StatisticTeamSeasonModel>> {
        return seasonRepository
            .getStatisticTeamSeason(teamId)
            .map(statTeamModelMapper::mapNotNull)
            .map(::extractTeamSeasons)
            .applySchedulersSingle()
    }

}
