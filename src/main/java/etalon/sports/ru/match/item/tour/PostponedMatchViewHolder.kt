/*
 * Binds a postponed TourMatch to its row: the localized weekday date, both team names and both
 * team logos. Clicking the row passes the bound matchId to the callback. Every field is reset at
 * the start of bind, so a recycled holder shows nothing from its previous match when a team is
 * missing.
 */
package etalon.sports.ru.match.item.tour

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.formatWeekdayDateLocalized
import etalon.sports.ru.extension.loadImage
import app.binding2.MatchDetailsBinding2 as ItemOtherMatchListPostponedBinding
import etalon.sports.ru.match.other.MatchHelper
import model.TourMatch

class PostponedMatchViewHolder(
    view: View, onClickMatchListener: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemOtherMatchListPostponedBinding by viewBinding { ItemOtherMatchListPostponedBinding.bind(it.itemView) }
    /**
     * Set in bind. A click that lands before the first bind would read an uninitialized lateinit
     * and throw.
     */
    private lateinit var matchId: String

    init {
        // The listener is attached once per holder and reads matchId when the click happens, so it
        // always reports the match most recently bound.
        viewBinding.root.setOnClickListener {
            onClickMatchListener(matchId)
        }
    }

    fun bind(model: TourMatch) {
        this.matchId = model.matchId
        with(viewBinding) {
            // Clearing first matters because RecyclerView reuses holders; the old names and logos
            // would otherwise stay visible when the block below is skipped.
            detailLabel2.text = ""
            detailLabel1.text = ""
            detailValue1.text = model.date.formatWeekdayDateLocalized()
            icon1.setImageDrawable(null)
            icon2.setImageDrawable(null)
            // When home or away is null the block is skipped, and the team names and logos stay empty.
            applyIfBothNonNull(model.home, model.away) { homeTeam, awayTeam ->
                detailLabel2.text = homeTeam.team?.name ?: ""
                // A team entry whose team is null shows an empty name, while its logo is still
                // requested.
                detailLabel1.text = awayTeam.team?.name ?: ""
                // RemoteConfigManager.isCommentsEnabled is read at each bind and passed to
                // MatchHelper.teamLogoUrl with each team.
                icon1.loadImage(
                    MatchHelper.teamLogoUrl(
                        homeTeam, RemoteConfigManager.isCommentsEnabled
                    )
                )
                icon2.loadImage(
                    MatchHelper.teamLogoUrl(
                        awayTeam, RemoteConfigManager.isCommentsEnabled
                    )
                )
            }
        }
    }

}
