/*
 * Handles divider rows in the lineup list: items that are MatchFormationDividerModel get the
 * divider layout in a FormationDividerViewHolder, whose bind then picks padding and background
 * from the model's flag.
 */
package etalon.sports.ru.match.item.lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflateView
import etalon.sports.ru.match.MatchLayoutIds

class FormationDividerAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is MatchFormationDividerModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FormationDividerViewHolder(parent.inflateView(MatchLayoutIds.itemMatchFormationDivider))

    /**
     * The unchecked casts rely on the adapter routing here only positions for which isForViewType
     * returned true; a mismatched holder would throw.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as FormationDividerViewHolder).bind(items[position] as MatchFormationDividerModel)
    }
}
