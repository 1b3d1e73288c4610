/*
 * Delegate for ordinary standing rows. It accepts any TeamStandingLineModel and binds it into the
 * list-row layout with the click callback.
 */
package etalon.sports.ru.standing.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.standing.StandingLayout
import etalon.sports.ru.standing.model.TeamStandingLineModel

class TeamLineDelegate(private val clickListener: (TeamStandingLineModel) -> Unit) :
    AdapterDelegate<List<Any>>() {
    /**
     * There is no team check here, so the chosen team's row reaches this delegate only if no
     * earlier delegate claims it.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is TeamStandingLineModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StandingLineViewHolder(parent.inflate(StandingLayout.itemStandingList), clickListener)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The holder was created by onCreateViewHolder above, so the cast matches.
        val model = items[position] as TeamStandingLineModel
        (holder as StandingLineViewHolder).bind(model)
    }
}
