/*
 * Shows one score change: a circular scorer photo, the scorer name, an optional assist line, the
 * minute, a description, and a divider whose background marks own goals. A click anywhere on the
 * row reports the goal scorer of the last bound entity, which may be null. The listener is set
 * once in init, so bind must run before any click can read the lateinit entity.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.match.model.PlayerRef
import etalon.sports.ru.extension.loadCircleImage
import etalon.sports.ru.match.DrawableIds
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.databinding.ItemMatchSummaryLiveChangeScoreEventBinding
import etalon.sports.ru.match.other.MatchHelper
import app.match.events.ScoreChangeEntity

class PlayerEventViewHolder(
    view: View,
    onPlayerClickListener: ((PlayerRef?) -> Unit)
) : RecyclerView.ViewHolder(view) {

    companion object {
        private fun onPlayerClick(
            onPlayerClickListener: ((PlayerRef?) -> Unit),
            holder: PlayerEventViewHolder,
            view: View
        ) {
            onPlayerClickListener.invoke(holder.entity.goalScorer)
        }
    }


    private val viewBinding by viewBinding(ItemMatchSummaryLiveChangeScoreEventBinding::bind)

    /**
     * Set by bind. A click before the first bind would throw on this read.
     */
    private lateinit var entity: ScoreChangeEntity

    init {
        viewBinding.root.setOnClickListener {
            onPlayerClick(onPlayerClickListener, this@PlayerEventViewHolder, it)
        }
    }


    fun bind(entity: ScoreChangeEntity) {
        this.entity = entity
        viewBinding.apply {
            imgPlayer.loadCircleImage(entity.goalScorer?.photo?.url)
            txtPlayerName.text = MatchHelper.getPlayerName(entity.goalScorer)
            // The assist text is still formatted when there is no assist, with getPlayerName given
            // null. It is only hidden, so the view holds valid text either way.
            txtPlayerAssist.isVisible = entity.assist != null
            txtPlayerAssist.text = root.context.getString(
                MatchStrings.assistFormat,
                MatchHelper.getPlayerName(entity.assist)
            )
            txtTime.text = root.context.getString(MatchStrings.minuteFormat, entity.matchTime)
            // A null description becomes an empty string, so the format never receives null.
            txtDescription.text = root.context.getString(MatchStrings.descriptionFormat, entity.description.orEmpty())

            // The divider background is chosen on every bind, so a recycled row never keeps the
            // own-goal colour from a previous entity.
            topDivider.setBackgroundResource(
                if (entity.isOwnGoal) DrawableIds.ownGoalBackground else DrawableIds.goalBackground
            )
        }
    }
}
