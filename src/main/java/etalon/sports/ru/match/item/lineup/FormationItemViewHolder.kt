/*
 * Renders one formation row as a strip of player cards. Each bind clears the container, tints it
 * for substitution rows and inflates a fresh card for every player, so cards are never reused
 * across binds. bindPlayer fills in a card's photo, number, last name, goal, booking and
 * substitution icons. It then sets the divider's side margins from two sizes read once per holder.
 * A tap on a card passes that card's player, which may be null, to the callback.
 */
package etalon.sports.ru.match.item.lineup

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding2.LinearContainerBinding as ItemMatchFormationItemBinding
import app.binding2.MatchCardBinding2
import lineup.LineupPlayer
import etalon.sports.ru.extension.getDimensionPixel
import etalon.sports.ru.extension.loadCircleImage
import etalon.sports.ru.match.DimenIds
import etalon.sports.ru.match.DrawableIds
import etalon.sports.ru.match.MatchColorIds

internal class FormationItemViewHolder(view: View, private val onClickPlayer: (LineupPlayer?) -> Unit) :
	RecyclerView.ViewHolder(view)
{
	private val viewBinding by viewBinding(ItemMatchFormationItemBinding::bind)

	/**
	 * Both margins are read once at construction and shared by every card this holder ever binds.
	 */
	private val compactMargin = itemView.getDimensionPixel(DimenIds.compactMargin)
	private val wideMargin = itemView.getDimensionPixel(DimenIds.wideMargin)

	private val layoutInflater = LayoutInflater.from(view.context)

	fun bind(model: MatchFormationItemModel) {
		with(viewBinding) {
			// Without clearing, a recycled holder would append its new cards after the previous
			// row's cards.
			container.removeAllViews()

			container.setBackgroundResource(if (model.isSubstitution) MatchColorIds.matchColorC else android.R.color.white)

			// A null list leaves the row empty, with only the background set.
			model.playerList?.forEach { item ->
				val inflate = MatchCardBinding2.inflate(layoutInflater)
				// Rows with more than four players get the compact margins
				bindPlayer(inflate, item, model.playerList.size > 4)
				inflate.root.setOnClickListener { onClickPlayer(item.lineup.player) }
				container.addView(inflate.root)
			}
		}
	}

	private fun bindPlayer(binding: MatchCardBinding2, item: MatchLineupModel, isCompact: Boolean) {
		with(binding) {
			imageOne.loadCircleImage(item.lineup.player?.photo?.url)
			leagueName.text = item.lineup.number.toString()
			statusText.text = item.lineup.player?.lastName

			val event = item.event
			imageTwo.isVisible = event.scoreEventCount > 0
			imageThree.isVisible = event.yellowEvent || event.redEvent || event.yellowRedEvent

			// Red outranks yellow-red, which outranks yellow: a player with both yellowEvent and
			// redEvent set shows the red icon.
			when {
				event.redEvent -> imageThree.setImageResource(DrawableIds.redCardIcon)

				event.yellowRedEvent -> imageThree.setImageResource(DrawableIds.yellowRedCardIcon)

				event.yellowEvent -> imageThree.setImageResource(DrawableIds.yellowCardIcon)
			}

			divider.setBackgroundResource(if (item.isTeam) DrawableIds.teamBackground else DrawableIds.defaultBackground)
			leagueName.setBackgroundResource(if (item.isTeam) DrawableIds.teamTextBackground else DrawableIds.defaultTextBackground)

			// Any kind other than SUB_IN, NO_SUB included, picks the sub-out icon below, but for
			// NO_SUB the icon is hidden anyway.
			imageFour.isVisible = item.substitution != SubstitutionKind.NO_SUB

			imageFour.setImageResource(
				when (item.substitution) {
					SubstitutionKind.SUB_IN -> DrawableIds.subInIcon
					else -> DrawableIds.subOutIcon
				})

			(divider.layoutParams as ConstraintLayout.LayoutParams).run {
				// For example, a row of five players takes compactMargin on both sides of every
				// divider, and a row of four takes wideMargin.
				val margin = if (isCompact) compactMargin else wideMargin
				marginStart = margin
				marginEnd = margin
			}
		}
	}
}
