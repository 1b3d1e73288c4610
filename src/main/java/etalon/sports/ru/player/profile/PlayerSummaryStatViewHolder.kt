/*
 * Shows a player's goals and assists per year as a horizontal list inside a profile row. bind
 * aggregates the year stats, remembers the best year and feeds the list. It then sets the list
 * height to the measured height of a summary view filled with that best year. submitYearStats must
 * run before summaryHeight is first read, because the height is computed once from bestYearStat.
 */
package etalon.sports.ru.player.profile

import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.player.LayoutRes
import app.binding3.PlayerMatchListBinding
import etalon.sports.ru.player.model.StatByYearTeamModel
import items.CareerStatsModel
import items.StatGoalsAssistsItem

class PlayerSummaryStatViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: PlayerMatchListBinding by viewBinding(PlayerMatchListBinding::bind)

    private val adapter: PlayerProfileAdapter2 by lazy {
        PlayerProfileAdapter2()
    }

    /**
     * The value is computed once per holder, on first read; later binds reuse this height even if
     * the best year changes.
     */
    private val summaryHeight by lazy {
        val summaryView = LayoutInflater.from(view.context)
            .inflate(LayoutRes.item_player_summary_goals, null, false)
        // With no years, the view is measured unbound, using its default layout.
        bestYearStat?.let { PlayerSummaryGoalsHolder(summaryView).bind(it) }

        summaryView.measure(
            MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED
        )
        return@lazy summaryView.measuredHeight
    }

    private var bestYearStat: StatGoalsAssistsItem? = null

    fun bind(item: CareerStatsModel) {
        with(viewBinding) {
            // With reverse layout on, the horizontal list starts from the right end.
            listView.layoutManager = LinearLayoutManager(
                listView.context,
                LinearLayoutManager.HORIZONTAL,
                true
            )
            listView.adapter = adapter
            submitYearStats(item.statByYearTeam)

            val params = listView.layoutParams
            params.height = summaryHeight
            listView.layoutParams = params

            dividerBottom.visibility = View.GONE
        }
    }

    private fun submitYearStats(yearStats: List<StatByYearTeamModel>) {
        val stats = mutableListOf<StatGoalsAssistsItem>()

        // Goals and assists are summed over every team and every entry within a year. For example,
        // two teams with 3 and 2 goals give a single item for that year with 5 goals.
        yearStats.forEach { first ->
            var goals = 0
            var assists = 0

            first.yearTeams.forEach { second ->
                second.items.forEach { third ->
                    goals += third.goalsScored
                    assists += third.assists
                }
            }

            stats.add(StatGoalsAssistsItem(first.year,
                                           goals,
                                           assists))
        }

        // The items are sorted by their own natural ordering before being shown.
        stats.sort()
        // The best year has the highest goals plus assists, the first one wins a tie, and the
        // result is null for an empty list.
        bestYearStat = stats.maxByOrNull { it.goals + it.assists }

        adapter.setItems(stats)
    }
}

/** The divider below the list (lineView). */
private val PlayerMatchListBinding.dividerBottom get() = headerView
