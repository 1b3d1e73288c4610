/*
 * Renders one substitution row: player name and photo, a number-plus-name block, the minute, goal
 * and card markers, and team-dependent backgrounds. A single click listener installed at
 * construction reads the currently bound model, so bind must run before any click is delivered.
 * One SpannableStringBuilder is shared across binds and emptied after each use.
 */
package etalon.sports.ru.match.item.lineup

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding2.PlayerCardBinding as ItemMatchSubstitutionBinding
import etalon.sports.ru.extension.applyAbsoluteSize
import etalon.sports.ru.extension.applyMediumTypeface
import etalon.sports.ru.extension.loadCircleImage
import etalon.sports.ru.match.MatchDrawableIds
import etalon.sports.ru.match.MatchStrings
import lineup.LineupPlayer

class SubstitutionViewHolder(
    view: View,
    onClickPlayer: (LineupPlayer?) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchSubstitutionBinding by viewBinding(ItemMatchSubstitutionBinding::bind)

    /**
     * Set once per holder; it reads model at click time, so it reports the latest bound player,
     * which may be null.
     */
    init {
        view.setOnClickListener {
            onClickPlayer(model.lineup.player)
        }
    }

    private lateinit var model: MatchSubstitutionModel

    // Reused for every bind and cleared once its text has been set.
    val textBuilder = SpannableStringBuilder()

    fun bind(model: MatchSubstitutionModel) {
        this.model = model

        viewBinding.apply {
            nameView.text = model.lineup.name.toString()
            icon1.loadCircleImage(model.lineup.player?.photo?.url)

            // With a null number no line break is added; with both values null the view gets empty
            // text.
            numberView.text = textBuilder.apply {
                model.lineup.number?.toString()?.let {
                    append(it)
                    append("\n")
                }
                model.lineup.player?.name?.let {
                    append(it)
                    applyMediumTypeface(it)
                    applyAbsoluteSize(it, 14)
                }
            }
            textBuilder.clear()

            ratingView.text = root.context.getString(MatchStrings.minuteFormat, model.time)

            model.event.let { event ->
                icon2.isVisible = event.scoreEventCount > 0

                // The count is shown only for two or more, so one goal shows just the icon and
                // three shows the icon plus "3".
                positionView.isVisible = event.scoreEventCount > 1
                positionView.text = event.scoreEventCount.toString()

                icon3.isVisible = event.isYellowEvent || event.isRedEvent || event.isYellowRedEvent
                // The branch order means yellow wins if several flags are set. With no flag set,
                // icon3 is hidden but keeps its previous image.
                when {
                    event.isYellowEvent -> icon3.setImageResource(MatchDrawableIds.yellowCard)
                    event.isYellowRedEvent -> icon3.setImageResource(MatchDrawableIds.yellowRedCard)
                    event.isRedEvent -> icon3.setImageResource(MatchDrawableIds.redCard)
                }
            }

            // Both backgrounds are set on every bind so a recycled row never keeps the other
            // team's styling.
            shirt.setBackgroundResource(
                if (model.isTeam) MatchDrawableIds.teamBackground else MatchDrawableIds.defaultBackground
            )
            nameView.setBackgroundResource(
                if (model.isTeam) MatchDrawableIds.teamNameBackground else MatchDrawableIds.defaultNameBackground
            )
        }
    }
}
