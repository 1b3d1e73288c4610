/*
 * Binds one substitution event: the formatted note, the names of the players coming on and going
 * off, and the minute. The click listeners are set once in init and read the current entity when
 * clicked. After the holder is recycled and rebound, they report the newly bound players.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemMatchSummaryLiveSubstitutionEventBinding
import app.match.events.SubstitutionEntity
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.other.MatchHelper
import app.match.model.PlayerRef

/**
 * Holder для события замены в сводке матча
 */
class LiveSubstitutionViewHolder(
    view: View,
    onPlayerClickListener: (PlayerRef?) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchSummaryLiveSubstitutionEventBinding by viewBinding { viewHolder ->
        ItemMatchSummaryLiveSubstitutionEventBinding.bind(viewHolder.itemView)
    }
    private lateinit var entity: SubstitutionEntity

    /**
     * The listeners capture the field, not a value, so bind does not need to reset them. A click
     * before the first bind would hit the uninitialized lateinit.
     */
    init {

        viewBinding.txtPlayerIn.setOnClickListener {
            onPlayerClickListener(entity.playerIn)
        }
        viewBinding.txtPlayerOut.setOnClickListener {
            onPlayerClickListener(entity.playerOut)
        }

    }

    fun bind(value: SubstitutionEntity) {
        entity = value
        // A null note becomes an empty string before formatting, so the note resource is never
        // formatted with null.
        viewBinding.txtNote.text = viewBinding.root.context.getString(MatchStrings.SUBSTITUTION_NOTE, entity.note.orEmpty())

        viewBinding.txtPlayerIn.text = MatchHelper.formatPlayerName(entity.playerIn)
        viewBinding.txtPlayerOut.text = MatchHelper.formatPlayerName(entity.playerOut)
        viewBinding.txtMinute.text = viewBinding.root.context.getString(MatchStrings.MINUTE, entity.matchTime)
    }

}
