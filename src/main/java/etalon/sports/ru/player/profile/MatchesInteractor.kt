/*
 * Builds the rows of a player's recent-matches list: for each match, a MatchItem followed by that
 * match's PreviousStatModel rows. getMatches runs buildMatchItems on the io scheduler and delivers
 * the list on the Android main thread.
 */
package etalon.sports.ru.player.profile

import etalon.sports.ru.player.R
import etalon.sports.ru.player.model.PlayerModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import items.MatchItem
import items.PreviousStatModel
import app.player.PlayerPosition

class MatchesInteractor {

    fun getMatches(model: PlayerModel): Single<List<Any>> {
        return Single.fromCallable { buildMatchItems(model) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun buildMatchItems(model: PlayerModel): List<Any> {
        val list = mutableListOf<Any>()
        // A null or empty lastMatches yields an empty list. Otherwise every match appends to the
        // same list, in the given order.
        model.lastMatches?.takeIf { it.isNotEmpty() }?.forEach { item ->
            // the opponent is the side that is not the player's team
            val isHome = item.match.home.team?.name == item.team.name
            // When the names differ, including when the home team is null, the home side is taken
            // as the opponent.
            val team = if (isHome) {
                item.match.away.team
            } else {
                item.match.home.team
            }

            val matchStat = MatchItem(
                team?.name,
                item.match.winner,
                item.match.home.score,
                item.match.away.score,
                isHome,
                item.match.season.tournament?.name.orEmpty(),
                item.match.scheduledAtStamp
            )

            list.add(matchStat)

            val goalsStat: PreviousStatModel
            val assistsStat: PreviousStatModel

            // Two rows are always added. Goalkeepers get goals conceded and saves under the goal
            // and assist icons, and everyone else gets goals and assists.
            if (model.position != PlayerPosition.GOALKEEPER) {
                goalsStat = PreviousStatModel(R.drawable.ic_goal, R.string.profile_info_previous_match_goals, item.stat.goalsScored)
                assistsStat = PreviousStatModel(R.drawable.ic_assist, R.string.profile_info_previous_match_assists, item.stat.assists)
            } else {
                goalsStat = PreviousStatModel(R.drawable.ic_goal, R.string.player_goals_conceded, item.stat.goalsConceded)
                assistsStat = PreviousStatModel(R.drawable.ic_assist, R.string.player_saves, item.stat.shotsFacedSaved)
            }

            list.add(goalsStat)
            list.add(assistsStat)

            // The remaining rows appear only for counts above zero.
            if (item.stat.offsides > 0) {
                val offsides = PreviousStatModel(R.drawable.ic_offside, R.string.profile_info_previous_match_offsides, item.stat.offsides)
                list.add(offsides)
            }

            if (item.stat.shotsOnGoal > 0) {
                val shotsOnTarget = PreviousStatModel(R.drawable.ic_shot_on_target, R.string.profile_matches_shot_on_target, item.stat.shotsOnGoal)
                list.add(shotsOnTarget)
            }

            if (item.stat.yellowRedCards > 0) {
                val cards = PreviousStatModel(R.drawable.ic_yellow_card, R.string.profile_matches_card, item.stat.yellowRedCards)
                list.add(cards)
            }

            // At least two stat rows were just appended, so the last PreviousStatModel in the
            // shared list belongs to the current match. For example, an outfield player with one
            // offside and no shots or cards gets MatchItem, goals, assists and offsides rows, with
            // offsides marked last.
            val lastStat = list
                .lastOrNull { it is PreviousStatModel } as? PreviousStatModel
            lastStat?.isLast = true

        }

        return list
    }
}
