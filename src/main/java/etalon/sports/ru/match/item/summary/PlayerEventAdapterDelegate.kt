/*
 * Adapter delegate for MatchSummaryLivePenaltyShootoutModel items. It inflates the penalty
 * shootout layout into a PenaltyShootoutHolder and binds the model into it. The player-click
 * callback given at construction goes to every holder it creates.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import app.match.model.PlayerRef

class PlayerEventAdapterDelegate(onPlayerClickListener: (PlayerRef?) -> Unit) : AdapterDelegate<List<Any>>() {
    private val onPlayerClick = onPlayerClickListener

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every holder from this delegate gets the same callback instance.
        return PenaltyShootoutHolder(parent.inflate(LayoutIds.SUMMARY_PENALTY_SHOOTOUT), onPlayerClick)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchSummaryLivePenaltyShootoutModel
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as PenaltyShootoutHolder).bind(items[position] as MatchSummaryLivePenaltyShootoutModel)
    }
}
