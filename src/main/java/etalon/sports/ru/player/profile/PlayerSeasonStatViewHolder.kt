/*
 * Shows per-year match totals as a horizontal nested list. bind sums the matches for each year,
 * feeds the totals to a PlayerCareerAdapter2 and fixes the list height. That height comes from
 * binding the year with the most matches into an offscreen item and measuring it, so bindTotals
 * must set bestYear before maxHeight is first read.
 */
package etalon.sports.ru.player.profile

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding3.PlayerMatchListBinding
import etalon.sports.ru.player.LayoutRes
import etalon.sports.ru.player.model.StatByYearTeamModel
import items.SeasonStatItem
import items.StatMatchesItem

class PlayerSeasonStatViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: PlayerMatchListBinding by viewBinding { PlayerMatchListBinding.bind(it.itemView) }
    private var bestYear: StatMatchesItem? = null
    private val statsAdapter: PlayerCareerAdapter2 by lazy { PlayerCareerAdapter2() }

    // Height of a single entry measured with the entry that has the most matches
    private val maxHeight: Int by lazy {
        // Because this is lazy, it runs only on the first bind, and later binds keep that height.
        // When there are no years, bestYear is null and the layout is measured unbound.
        LayoutInflater.from(view.context).inflate(LayoutRes.item_player_summary_stat_matches, null, false).apply {
            bestYear?.let { PlayerStatMatchesHolder(this).bind(it) }
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }.measuredHeight
    }

    private fun bindTotals(stats: List<StatByYearTeamModel>) {
        // Example: two yearTeams entries, one whose items played 10 and 5 and one with 3, give
        // totalMatches 18.
        val totals = stats.mapTo(ArrayList()) { summary ->
            val goals = summary.yearTeams.sumOf { entry ->
                entry.items.sumOf { it.matchesPlayed }
            }
            StatMatchesItem(year = summary.year, totalMatches = goals)
        }
        // The reversed order pairs with the reverseLayout=true manager set up in bind.
        totals.reverse()

        bestYear = totals.maxByOrNull { it.totalMatches }
        statsAdapter.updateItems(totals)
    }

    fun bind(item: SeasonStatItem) {
        viewBinding.listView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            adapter = statsAdapter
        }
        bindTotals(item.stats)
        viewBinding.listView.layoutParams =
            viewBinding.listView.layoutParams.apply { height = maxHeight }
    }
}
