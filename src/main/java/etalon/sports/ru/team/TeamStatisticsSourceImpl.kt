/*
 * Turns the repository's team statistic, plus any loading error, into the items the team screen
 * shows. The list puts an error model first, then standings, last matches and top players, and
 * each block appears only when it has data.
 */
package etalon.sports.ru.team

import domain.TeamStatistic
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.extension.prepend
import io.reactivex.Single
import app.mapper4.TournamentViewMapper

class TeamStatisticsSourceImpl(
    private val repository: TeamStatisticRepository,
    private val statisticTeamMapper: TournamentViewMapper,
) : TeamStatisticsSource {

    override fun loadStatistics(teamId: String): Single<List<Any>> {
        return repository.getTeamStatistic(teamId).map {
            buildItems(it)
        }
    }

    private fun buildItems(it: Pair<TeamStatistic, Throwable?>): List<Any> = mutableListOf<Any>().apply {
        val (statisticTeam, error) = it
        // A loading error is shown on top of the list
        if (error != null) prepend(CacheModel(error))
        // If the mapper returns null, only the error item, if any, remains, so the list can be
        // empty.
        statisticTeamMapper.map(statisticTeam)?.let {
            // Only TOURNAMENT entries count for standings, so cups are left out.
            with(it.currentTournaments.filter { it.type == TournamentType.TOURNAMENT }) {
                if (this.isNotEmpty()) add(TeamStandingModel(this))
            }
            if (it.lastFive.isNotEmpty()) add(TeamLastMatchesModel(it.lastFive))
            if (it.roster.isNotEmpty()) add(TeamTopPlayerModel(it.roster))
        }
    }

}
