/*
 * Claims list items that are `MatchItem`s with status `POSTPONED`, builds
 * `PostponedMatchViewHolder`s for them, and binds each one. When such a row becomes visible with
 * betting enabled, the delegate reports the match status through `onShowBettingListener`.
 */
package etalon.sports.ru.match.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import matches.MatchItem
import status.MatchStatus

class MatchListDelegate(
    private val clickListener: (MatchItem) -> Unit,
    private val onClickBettingListener: (String, MatchStatus) -> Unit,
    private val onShowBettingListener: (MatchStatus) -> Unit
) : AdapterDelegate<List<Any>>() {
    /**
     * Inflates the postponed-match layout into the parent and passes along the row and betting
     * click callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
            = PostponedMatchViewHolder(parent.inflate(LayoutIds.item_match_list_postponed), clickListener, onClickBettingListener,)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Reads `holder.item`, which relies on the holder having been bound before it is attached.
        if (holder is PostponedMatchViewHolder) {
            if (holder.item.isBettingEnabled) {
                onShowBettingListener(holder.item.status)
            }
        }
    }

    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        val item = items[i]
        // Non-`MatchItem` entries and other statuses are left for other delegates.
        return item is MatchItem && item.status == MatchStatus.POSTPONED
    }

    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast holds because `isForViewType` admits only postponed `MatchItem`s for this
        // delegate. Payloads are ignored, so every bind is a full rebind.
        with(holder as PostponedMatchViewHolder) {
            bind(items[i] as MatchItem)
        }
    }
}
