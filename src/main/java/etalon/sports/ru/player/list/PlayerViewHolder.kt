/*
 * Binds one squad player's CareerData into a card with a background that depends on position, a
 * stats title and line, jersey number, name and a round avatar loaded by Glide. The position
 * drives three separate choices, and goalkeepers get their own title and a stats line with only
 * matches played. The click listener set in init reads the entry last stored by bind.
 */
package etalon.sports.ru.player.list

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.binding3.PlayerCardBinding2
import etalon.sports.ru.extension.appendSpace
import etalon.sports.ru.extension.intToStringOrDash
import etalon.sports.ru.player.MatchScore
import etalon.sports.ru.player.StringRes
import app.career.CareerData
import app.player.PlayerPosition

class PlayerViewHolder(
    view: View,
    clickListener: (CareerData) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Written by bind and read by the init click listener, so bind has to run before the first
     * click.
     */
    private lateinit var item: CareerData
    private val viewBinding by viewBinding(PlayerCardBinding2::bind)

    private fun CareerData.position(): PlayerPosition = career.player.position

    fun bind(model: CareerData) {
        item = model

        with(viewBinding) {
            // This when has no else branch, so each PlayerPosition needs its own background here.
            overlayView.setBackgroundResource(
                when (model.position()) {
                    PlayerPosition.GOALKEEPER -> MatchScore.goalkeeperBackground
                    PlayerPosition.DEFENDER -> MatchScore.defenderBackground
                    PlayerPosition.MIDFIELDER -> MatchScore.midfielderBackground
                    PlayerPosition.FORWARD -> MatchScore.forwardBackground
                    PlayerPosition.UNKNOWN -> MatchScore.unknownPositionBackground
                }
            )
            // Only goalkeepers get a different title; every other position, including UNKNOWN,
            // shares playerStatsTitle.
            homeName.text = when (model.position()) {
                PlayerPosition.GOALKEEPER -> root.context.getString(StringRes.goalkeeperStatsTitle)
                else -> root.context.getString(StringRes.playerStatsTitle)
            }
            // Goalkeepers show only the first value, the other two are dashed out
            statusView.text = when (model.position()) {
                PlayerPosition.GOALKEEPER -> root.context.getString(
                    StringRes.statsFormat,
                    model.status.matchesPlayed.intToStringOrDash(),
                    "-",
                    "-"
                )
                else -> root.context.getString(
                    StringRes.statsFormat,
                    model.status.matchesPlayed.intToStringOrDash(),
                    model.status.goalsScored.intToStringOrDash(),
                    model.status.assists.intToStringOrDash()
                )
            }

            scoreView.text = model.career.jerseyNumber

            awayName.text = SpannableStringBuilder().apply {
                // The space is added only when a first name exists, so an empty first name with
                // "Ivanov" gives "Ivanov" with no leading space, while a first name with an empty
                // last name keeps a trailing space.
                if (model.career.player.firstName.isEmpty() && model.career.player.lastName.isEmpty()) {
                    append(model.career.player.name)
                } else {
                    if (model.career.player.firstName.isNotEmpty()) {
                        append(model.career.player.firstName)
                        appendSpace()
                    }
                    append(model.career.player.lastName)
                }
            }

            // Loading into homeLogo replaces any earlier Glide request on that view, so a recycled
            // card does not keep the previous player's picture; the placeholder is shown while the
            // image loads.
            Glide.with(homeLogo)
                .load(model.career.player.avatar?.url)
                .placeholder(MatchScore.playerPlaceholder)
                .apply(RequestOptions.circleCropTransform())
                .into(homeLogo)
        }
    }

    init {
        viewBinding.root.setOnClickListener { clickListener(item) }
    }
}
