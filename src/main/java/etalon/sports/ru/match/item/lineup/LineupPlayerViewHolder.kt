/*
 * Renders one lineup player row: number, round photo, a two-line name, goal and booking markers,
 * and team colours. The click listener is set once at construction and reads the model stored by
 * the latest bind, so bind must run before a click can be handled.
 */
package etalon.sports.ru.match.item.lineup

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding2.MatchHeaderBinding2 as ItemMatchLineupBinding
import lineup.LineupPlayer
import etalon.sports.ru.extension.applyAbsoluteSize
import etalon.sports.ru.extension.applyMediumTypeface
import etalon.sports.ru.extension.loadCircleImage
import etalon.sports.ru.match.DrawableIds

internal class LineupPlayerViewHolder(view: View, private val onClickPlayer: (LineupPlayer?) -> Unit) :
	RecyclerView.ViewHolder(view)
{
	private val viewBinding by viewBinding(ItemMatchLineupBinding::bind)

	init {
		itemView.setOnClickListener { onClickPlayer(model.lineup.player) }
	}

	// Reused for every bind and cleared once the text is set
	val contentBuilder = SpannableStringBuilder()

	private lateinit var model: MatchLineupModel

	fun bind(model: MatchLineupModel) {
		this.model = model

		with(viewBinding) {
			title.text = model.lineup.number.toString()
			logo.loadCircleImage(model.lineup.player?.photo?.url)

			// The first name gets its own line only when it is non-empty. For example, "Ivan" and
			// "Petrov" give "Ivan\nPetrov", with only "Petrov" passed to the typeface and size
			// helpers.
			score.text = contentBuilder.apply {
				model.lineup.player?.firstName?.takeIf(CharSequence::isNotEmpty)?.let {
					append(it)
					append("\n")
				}
				model.lineup.player?.lastName?.takeIf(CharSequence::isNotEmpty)?.let {
					append(it)
					applyMediumTypeface(it)
					applyAbsoluteSize(it, 14)
				}
			}

			// The builder is shared across binds, so it is emptied here to start the next bind
			// from nothing.
			contentBuilder.clear()
			divider.isVisible = model.substitution != SubstitutionKind.SUB

			val event = model.event
			// With a count of 1, only the flag shows; with a count of 3, the flag and the text "3"
			// both show.
			flag.isVisible = event.scoreEventCount > 0
			time.isVisible = event.scoreEventCount > 1
			time.text = event.scoreEventCount.toString()
			badge.isVisible = event.yellowEvent || event.redEvent || event.yellowRedEvent

			// Same order as the formation cards: red before yellow-red before yellow.
			when {
				event.redEvent -> badge.setImageResource(DrawableIds.redCardSmallIcon)

				event.yellowRedEvent -> badge.setImageResource(DrawableIds.yellowRedCardSmallIcon)

				event.yellowEvent -> badge.setImageResource(DrawableIds.yellowCardSmallIcon)
			}

			line.setBackgroundResource(if (model.isTeam) DrawableIds.teamBackground else DrawableIds.defaultBackground)
			title.setBackgroundResource(if (model.isTeam) DrawableIds.teamTextBackground else DrawableIds.defaultTextBackground)
		}
	}
}
