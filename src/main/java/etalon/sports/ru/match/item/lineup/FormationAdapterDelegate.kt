/*
 * Plugs formation rows into a delegating RecyclerView adapter: it claims any item that is a
 * MatchFormationModel, inflates the formation layout into a FormationViewHolder, and binds by
 * casting holder and item back to those types.
 */
package etalon.sports.ru.match.item.lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflateView
import etalon.sports.ru.match.MatchLayoutIds

class FormationAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is MatchFormationModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FormationViewHolder(parent.inflateView(MatchLayoutIds.itemMatchFormation))

    /**
     * These casts hold only because the adapter calls this after isForViewType matched this
     * delegate.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as FormationViewHolder).bind(items[position] as MatchFormationModel)
    }
}
