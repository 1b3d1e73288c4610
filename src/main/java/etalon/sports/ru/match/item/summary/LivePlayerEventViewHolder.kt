/*
 * Renders one player event of a live match as a row: an icon and a caption chosen by the event's
 * concrete type, the event id, and the formatted player. bind stores the entity and fills the
 * views. The click listener is set up once in the constructor and reads that stored entity, so a
 * tap always reports the player of the event bound last.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.DrawableIds
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.databinding.ItemMatchSummaryLivePlayerEventBinding
import etalon.sports.ru.match.other.MatchHelper
import app.match.events.CornerKickEntity
import app.match.events.FoulEventEntity
import app.match.events.GoalEventEntity
import app.match.events.InjuryReturnEvent
import app.match.events.OffsideEvent
import app.match.events.OwnGoalEventEntity
import app.match.events.PenaltyEventEntity
import app.match.events.PlayerEventEntity
import app.match.events.RedCardEntity
import app.match.events.ShotOffTargetEvent
import app.match.events.YellowCardEntity
import app.match.model.PlayerRef

/**
 * view holder для Live событий
 * время - название игрока -удаление, жолтая карточка... -время события
 */

class LivePlayerEventViewHolder(view: View, onPlayerClickListener: (PlayerRef?) -> Unit) :
    RecyclerView.ViewHolder(view) {

    /**
     * Only bind sets this field, so a tap on the row before the first bind would throw because
     * this lateinit is still unassigned.
     */
    private lateinit var entity: PlayerEventEntity
    /**
     * This is declared before the init block because Kotlin runs property initializers and init
     * blocks in textual order, and init reads this delegate.
     */
    private val viewBinding by viewBinding(ItemMatchSummaryLivePlayerEventBinding::bind)

    init {
        // The player may be null and is passed on as is.
        viewBinding.root.setOnClickListener { onPlayerClickListener(entity.player) }
    }

    fun bind(entity: PlayerEventEntity) {

        this.entity = entity
        with(viewBinding) {
            // The when is a statement with no else branch, so an event of an unlisted type keeps
            // the icon and textA left from the previous bind of this recycled holder.
            when (entity) {
                is RedCardEntity -> {
                    // Each branch pairs a drawable with a format string that takes the event's
                    // note as its only argument.
                    icon.setImageResource(DrawableIds.icRedCard)
                    textA.text = root.context.getString(MatchStrings.redCardFormat, entity.note)
                }
                is YellowCardEntity -> {
                    icon.setImageResource(DrawableIds.icYellowCard)
                    textA.text = root.context.getString(MatchStrings.yellowCardFormat, entity.note)
                }
                is PenaltyEventEntity -> {
                    icon.setImageResource(DrawableIds.icPenalty)
                    textA.text = root.context.getString(MatchStrings.yellowCardFormat, entity.note)
                }
                is OffsideEvent -> {
                    icon.setImageResource(DrawableIds.icOffside)
                    textA.text = root.context.getString(MatchStrings.offsideFormat, entity.note)
                }
                is FoulEventEntity -> {
                    icon.setImageResource(DrawableIds.icFoul)
                    textA.text = root.context.getString(MatchStrings.foulFormat, entity.note)
                }
                is ShotOffTargetEvent -> {
                    icon.setImageResource(DrawableIds.icShotOffTarget)
                    textA.text = root.context.getString(MatchStrings.shotOffTargetFormat, entity.note)
                }
                is OwnGoalEventEntity -> {
                    icon.setImageResource(DrawableIds.icOwnGoal)
                    textA.text = root.context.getString(MatchStrings.ownGoalFormat, entity.note)
                }
                is InjuryReturnEvent -> {
                    icon.setImageResource(DrawableIds.icInjuryReturn)
                    textA.text = root.context.getString(MatchStrings.injuryReturnFormat, entity.note)
                }
                is GoalEventEntity -> {
                    icon.setImageResource(DrawableIds.icGoal)
                    textA.text = root.context.getString(MatchStrings.goalFormat, entity.note)
                }
                is CornerKickEntity -> {
                    icon.setImageResource(DrawableIds.icCornerKick)
                    textA.text = root.context.getString(MatchStrings.cornerKickFormat, entity.note)
                }
            }

            // These two lines run for every event type, after the type-specific part has set icon
            // and textA.
            textC.text = root.context.getString(MatchStrings.eventIdFormat, entity.id)

            textB.text = MatchHelper.formatPlayer(entity.player)
        }
    }
}
