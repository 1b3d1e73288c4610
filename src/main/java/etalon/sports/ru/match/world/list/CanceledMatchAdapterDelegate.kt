/*
 * Renders cancelled matches in a mixed list: only CANCELLED MatchItem entries are claimed, the
 * cancelled row is inflated with the click callbacks, and bind gets the item. When a row with
 * betting reaches the window, the delegate reports a match id through onShowBettingListener.
 */
package etalon.sports.ru.match.world.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import matches.MatchItem
import status.MatchStatus

class CanceledMatchAdapterDelegate(
    private val clickListener: (MatchItem) -> Unit,
    private val onClickBettingListener: (String, String) -> Unit,
    private val onShowBettingListener: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CanceledMatchViewHolder(parent.inflate(LayoutIds.item_world_football_match_canceled), clickListener, onClickBettingListener)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Reads holder.item, so bind must already have run on this holder. The id comes from the
        // first betting entry, and orEmpty keeps the call going when that chain yields null.
        if (holder is CanceledMatchViewHolder && holder.item.hasBetting) {
            onShowBettingListener.invoke(holder.item.bettings.firstOrNull()?.match?.matchId.orEmpty())
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MatchItem && (items[position] as MatchItem).status == MatchStatus.CANCELLED

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as CanceledMatchViewHolder
        val item = items[position] as MatchItem
        viewHolder.bind(item)
    }

}
