/*
 * Turns a player's league statistics into a flat, ordered list of mixed row objects for a career
 * screen. getCareer wraps buildCareerItems in a Single that does the work on the io scheduler and
 * emits on the Android main thread. sortBySeasonAndTeam supplies the order that the later grouping
 * keeps.
 */
package etalon.sports.ru.player.profile

import etalon.sports.ru.player.model.PlayerModel
import etalon.sports.ru.player.model.PlayerSeasonStatModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import items.CareerTotalItem
import items.SeasonDateModel
import items.SeasonTournamentItem

class CareerInteractor {

    fun getCareer(playerModel: PlayerModel): Single<List<Any>> {
        return Single.fromCallable { buildCareerItems(playerModel) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun buildCareerItems(playerModel: PlayerModel): List<Any> {
        // Sorting comes first because groupBy and associate keep first-seen order. Seasons
        // therefore come out newest first by shortName, and teams come out by name within each
        // season. Every stat row becomes a SeasonTournamentItem named after its season.
        val statsBySeason = playerModel.leagueStat
            .sortedWith(sortBySeasonAndTeam())
            .groupBy { stat -> stat.season.shortName }
            .map { (season, seasonStats) ->
                season to seasonStats.groupBy { it.team }
            }
            .associate { it.first to it.second }
            .map { (season, seasonStats) ->
                season to seasonStats.map { (team, careerStat) ->
                    team to careerStat.map {
                        SeasonTournamentItem(
                            tournamentName = it.season.name,
                            appearances = it.matchesPlayed,
                            assists = it.assists,
                            goals = it.goalsScored
                        )
                    }
                }.associate { it.first to it.second }
            }.associate { it.first to it.second }

        val result = mutableListOf<Any>()
        // Each season emits a SeasonDateModel header. Then, for each team, it emits the team
        // object, its tournament items and a CareerTotalItem. For example, rows of 10 and 5
        // appearances with 2 and 1 goals give a total of 15 appearances and 3 goals.
        statsBySeason.forEach { (season, seasonStats) ->
            result.add(SeasonDateModel(season))
            seasonStats.forEach { (team, careerStat) ->
                result.add(team)
                result.addAll(careerStat)
                // суммируем данные за сезон
                var totalAppearances = 0
                var totalAssist = 0
                var totalGoals = 0
                careerStat.forEach {
                    totalAppearances += it.appearances
                    totalAssist += it.assists
                    totalGoals += it.goals
                }
                result.add(CareerTotalItem(totalAppearances, totalAssist, totalGoals))
            }
        }

        // Only the first season header is flagged. With an empty leagueStat the list is empty and
        // nothing is flagged.
        val firstSeasonView = result.firstOrNull { it is SeasonDateModel } as? SeasonDateModel
        firstSeasonView?.isFirst = true

        return result
    }

    /**
     * Компаратор сортирует Статистику карьеры игрока по убыванию сезона и
     * затем по возрастанию названия команды.
     */
    private fun sortBySeasonAndTeam(): Comparator<PlayerSeasonStatModel> {
        return compareByDescending<PlayerSeasonStatModel> { it.season.shortName }
            .thenBy { it.team.name }
    }
}
