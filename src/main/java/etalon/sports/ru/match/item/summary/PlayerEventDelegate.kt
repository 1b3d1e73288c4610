/*
 * Adapter delegate that claims ScoreChangeEntity items, inflates the live score-change layout into
 * a PlayerEventViewHolder and passes it the player click callback. The callback receives a
 * nullable PlayerRef because the holder forwards the scorer as it stands. The binding cast relies
 * on isForViewType having matched the same position.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.match.model.PlayerRef
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import app.match.events.ScoreChangeEntity

class PlayerEventDelegate(private val onPlayerClickListener: (PlayerRef?) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean =
        items[position] is ScoreChangeEntity

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlayerEventViewHolder(
            parent.inflate(LayoutIds.itemLiveChangeScoreEvent),
            onPlayerClickListener
        )

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerEventViewHolder).bind(items[position] as ScoreChangeEntity)
    }
}
