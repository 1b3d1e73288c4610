/*
 * Counterpart of the future-match delegate for entries with status LIVE. It creates
 * LiveMatchViewHolder rows from the live layout, hands them the match and betting click listeners,
 * and binds each row with its MatchItem. The show-betting callback fires here when a bound row
 * with available betting is attached.
 */
package etalon.sports.ru.match.world.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import matches.MatchItem
import status.MatchStatus

internal class LiveMatchAdapterDelegate(
    private val onMatchListener: (MatchItem) -> Unit,
    private val onClickBettingListener: (matchId: String, url: String) -> Unit,
    private val onShowBettingListener: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * Only a MatchItem with status LIVE qualifies. Not-started matches are claimed by
     * FutureMatchAdapterDelegate.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is MatchItem && (items[position] as MatchItem).status == MatchStatus.LIVE

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = LiveMatchViewHolder(
        parent.inflate(LayoutIds.item_world_football_match_live), onMatchListener, onClickBettingListener,
    )

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as LiveMatchViewHolder).bind(items[position] as MatchItem)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is LiveMatchViewHolder) {
            // This runs on each attach, so a row that re-enters the screen is reported again. With
            // no betting model or URL the callback receives an empty string.
            if (holder.item.isBettingAvailable)
                onShowBettingListener(holder.item.bettingModels.firstOrNull()?.match?.url.orEmpty())
        }
    }
}
