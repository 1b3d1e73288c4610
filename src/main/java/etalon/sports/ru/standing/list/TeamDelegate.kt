/*
 * Delegate for the standings row of one chosen team. It accepts a line model only when its team id
 * equals teamId, and binds it into the team-specific layout.
 */
package etalon.sports.ru.standing.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.standing.StandingLayout
import etalon.sports.ru.standing.model.TeamStandingLineModel

class TeamDelegate(
    private val teamId: String,
    private val clickListener: (TeamStandingLineModel) -> Unit
) : AdapterDelegate<List<Any>>() {
    /**
     * Any other line model is left for delegates registered after this one.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is TeamStandingLineModel && (items[position] as TeamStandingLineModel).team.id == teamId

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TeamViewHolder(parent.inflate(StandingLayout.itemStandingTeam), clickListener)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because isForViewType accepted only line models at this position.
        val model = items[position] as TeamStandingLineModel
        (holder as TeamViewHolder).bind(model)
    }
}
