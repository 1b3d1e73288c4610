/*
 * Binds a cancelled TourMatch to the unknown-match row: team names, the date and both team logos.
 * Clicking the row passes the bound matchId to the callback. bind resets every field first, so a
 * recycled holder stays blank when a team is missing.
 */
package etalon.sports.ru.match.item.tour

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.formatWeekdayDateLocalized
import etalon.sports.ru.extension.loadImage
import app.binding2.EventRowBinding as ItemOtherMatchListUnknownBinding
import etalon.sports.ru.match.other.MatchHelper
import model.TourMatch

class UnknownMatchViewHolder(
    view: View, onClickMatchListener: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemOtherMatchListUnknownBinding by viewBinding { ItemOtherMatchListUnknownBinding.bind(it.itemView) }
    private lateinit var matchId: String

    init {
        viewBinding.root.setOnClickListener {
            onClickMatchListener(matchId)
        }
    }

    fun bind(model: TourMatch) {
        // Set before any view work, so the click listener from init always has the current match.
        matchId = model.matchId
        with(viewBinding) {
            // When home or away is null the block is skipped, and the row is left blank.
            awayText.text = ""
            timeText.text = ""
            homeText.text = ""
            iconLeft.setImageDrawable(null)
            iconRight.setImageDrawable(null)
            applyIfBothNonNull(model.home, model.away) { homeTeam, awayTeam ->
                awayText.text = homeTeam.team?.name ?: ""
                timeText.text = awayTeam.team?.name ?: ""
                // Unlike the postponed row, the date is set only inside the block, so it stays
                // empty when either side is missing.
                homeText.text = model.date.formatWeekdayDateLocalized()
                iconLeft.loadImage(
                    MatchHelper.teamLogoUrl(
                        homeTeam, RemoteConfigManager.isCommentsEnabled
                    )
                )
                iconRight.loadImage(
                    MatchHelper.teamLogoUrl(
                        awayTeam, RemoteConfigManager.isCommentsEnabled
                    )
                )
            }
        }
    }

}
