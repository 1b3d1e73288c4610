/*
 * Routes MatchSubstitutionModel items to SubstitutionViewHolder rows built from the substitution
 * layout; the click callback is handed to each holder at creation, so every row reports its player
 * through the same function.
 */
package etalon.sports.ru.match.item.lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflateView
import etalon.sports.ru.match.MatchLayoutIds
import lineup.LineupPlayer

class SubstitutionAdapterDelegate(
    private val onClickPlayer: (LineupPlayer?) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is MatchSubstitutionModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SubstitutionViewHolder(parent.inflateView(MatchLayoutIds.itemMatchSubstitution), onClickPlayer)

    /**
     * The casts hold because the adapter binds here only after isForViewType matched.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SubstitutionViewHolder).bind(items[position] as MatchSubstitutionModel)
    }
}
