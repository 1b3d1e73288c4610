/*
 * Claims list items of type TeamLastMatchesModel and binds each to a TeamLastMatchViewHolder, as
 * one item type in a delegate-based list of mixed models.
 */
package etalon.sports.ru.team

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate

class TeamAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TeamLastMatchViewHolder(parent.inflate(TeamLayouts.TOP_PLAYER))

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is TeamLastMatchesModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Both casts depend on this delegate being used only for positions that isForViewType
        // accepted. Payloads are ignored, so every bind is a full rebind.
        with(holder as TeamLastMatchViewHolder) {
            bind(items[position] as TeamLastMatchesModel)
        }
    }

}
