/*
 * Claims positions holding a PlayerEventEntity, inflates the player-event summary layout into a
 * LivePlayerEventViewHolder and binds the entity to it. The player-click callback is passed to
 * each holder unchanged.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.events.PlayerEventEntity
import app.match.model.PlayerRef
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

class PenaltyShootoutAdapterDelegate(
    private val onPlayerClickListener: (PlayerRef?) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * The casts in onBindViewHolder depend on this check, so a claimed position is always bound as
     * a PlayerEventEntity.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PlayerEventEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LivePlayerEventViewHolder(
            parent.inflate(LayoutIds.item_match_summary_player_event),
            onPlayerClickListener
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as LivePlayerEventViewHolder).bind((items[position] as PlayerEventEntity))
    }
}
