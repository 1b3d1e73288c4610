/*
 * Builds the ordered row models of the player profile list off the main thread. Outfield players
 * with recent matches get a last-match card followed by their stats for that match. After that
 * come the cup matches summary, club and national-team goal totals and the per-season table, and
 * for outfield players also goals and assists and the career chart. The finished list is delivered
 * on the main thread.
 */
package etalon.sports.ru.player.profile

import etalon.sports.ru.player.R
import etalon.sports.ru.player.model.PlayerModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import items.CareerStatsModel
import items.CareerTotalsItem
import items.GoalsModel
import items.MatchItem
import items.PreviousStatModel
import items.SeasonStatItem
import items.SummaryCareerItem
import app.player.PlayerPosition

class PlayerProfileItemsLoader {

    fun loadItems(player: PlayerModel): Single<List<Any>> {
        return Single.fromCallable<List<Any>> {
            val items = mutableListOf<Any>()
            // Goalkeepers, and players with no recent matches, get no last-match section at all.
            if (player.position != PlayerPosition.GOALKEEPER && !player.lastMatches.isNullOrEmpty()) {
                val lastMatch = player.lastMatches.first()
                // Home or away is decided by comparing team names; a null home team counts as
                // away.
                val isHomeTeam =
                    lastMatch.match.home.team?.name == lastMatch.team.name
                // The opponent is the other side: when the player's team is at home, the away team
                // is shown.
                val team = if (isHomeTeam) {
                    lastMatch.match.away.team?.name
                } else {
                    lastMatch.match.home.team?.name
                }
                items.add(
                    MatchItem(
                        team,
                        lastMatch.match.winner,
                        lastMatch.match.home.score,
                        lastMatch.match.away.score,
                        isHomeTeam,
                        lastMatch.match.season.tournament?.name.orEmpty()
                    )
                )
                items.add(
                    PreviousStatModel(
                        R.drawable.ic_goal,
                        R.string.profile_info_previous_match_goals,
                        lastMatch.stat.goalsScored
                    )
                )
                items.add(
                    PreviousStatModel(
                        R.drawable.ic_assist,
                        R.string.profile_info_previous_match_assists,
                        lastMatch.stat.assists
                    )
                )
                // Offsides, shots on target and cards appear only when positive, whereas goals and
                // assists are always shown, even at zero.
                if (lastMatch.stat.offsides > 0) {
                    items.add(
                        PreviousStatModel(
                            R.drawable.ic_offside,
                            R.string.profile_info_previous_match_offsides,
                            lastMatch.stat.offsides
                        )
                    )
                }
                if (lastMatch.stat.shotsOnGoal > 0) {
                    items.add(
                        PreviousStatModel(
                            R.drawable.ic_shot_on_target,
                            R.string.profile_matches_shot_on_target,
                            lastMatch.stat.shotsOnGoal
                        )
                    )
                }
                if (lastMatch.stat.yellowRedCards > 0) {
                    items.add(
                        PreviousStatModel(
                            R.drawable.ic_yellow_card,
                            R.string.profile_matches_card,
                            lastMatch.stat.yellowRedCards
                        )
                    )
                }
            }

            items.add(SummaryCareerItem(player.cupStat.matchesPlayed))

            // club and national team totals
            addCareerStats(items, player)

            items.add(SeasonStatItem(player.statByYearTeams))

            if (player.position != PlayerPosition.GOALKEEPER) {
                items.add(GoalsModel(player.cupStat.goalsScored, player.cupStat.assists))
                items.add(CareerStatsModel(player.statByYearTeams))
            }

            (items.lastOrNull { it is PreviousStatModel } as PreviousStatModel?)?.also { last ->
                last.isLast = true
            }

            items
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Goals are summed separately for the two team types, and careers of any other type are
     * ignored. For example, club careers with 4 and 6 goals and a national team career with 2 give
     * CareerTotalsItem(10, 2). A missing statistic counts as 0.
     */
    private fun addCareerStats(items: MutableList<Any>, player: PlayerModel) {
        var clubGoals = 0
        var nationalGoals = 0

        player.careers.forEach { career ->
            when {
                career.team?.type == "club" -> clubGoals += career.statistic?.goalsScored ?: 0

                career.team?.type == "national_team" -> nationalGoals += career.statistic?.goalsScored ?: 0
            }
        }

        items.add(CareerTotalsItem(clubGoals, nationalGoals))
    }
}
