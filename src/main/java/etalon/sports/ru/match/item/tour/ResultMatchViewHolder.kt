/*
 * Binds a finished TourMatch to its row: date, team names, a formatted score, logos and optional
 * penalty scores. When both sides exist, one block fills every field. Otherwise the null branch
 * clears the same fields, so a reused holder never keeps data from an earlier match.
 * setPenaltyVisibility shows or hides the two penalty views together.
 */
package etalon.sports.ru.match.item.tour

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.formatWeekdayDateLocalized
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.MatchStrings
import app.binding2.MatchInfoBinding as ItemOtherMatchListResultBinding
import etalon.sports.ru.match.other.MatchHelper
import model.TourMatch

class ResultMatchViewHolder(
    view: View, onClickMatchListener: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemOtherMatchListResultBinding by viewBinding { ItemOtherMatchListResultBinding.bind(it.itemView) }
    private lateinit var matchId: String

    init {
        viewBinding.root.setOnClickListener {
            onClickMatchListener(matchId)
        }
    }

    fun bind(model: TourMatch) {
        this.matchId = model.matchId
        with(viewBinding) {
            // The date is set outside the block, so it shows even when a team is missing.
            extraView.text = model.date.formatWeekdayDateLocalized()
            // matchInfo is only tested for null below, and that null is taken as the case where
            // the block did not run.
            val matchInfo = applyIfBothNonNull(model.home, model.away) { homeTeam, awayTeam ->
                timeView.text = homeTeam.team?.name ?: ""
                subtitleView.text = awayTeam.team?.name ?: ""
                // The score string is built from score_format with the home score first, then the
                // away score.
                venueView.text = root.context.getString(
                    MatchStrings.score_format,
                    homeTeam.score,
                    awayTeam.score
                )
                icon1.loadImage(MatchHelper.teamLogoUrl(homeTeam, RemoteConfigManager.isCommentsEnabled))
                icon2.loadImage(MatchHelper.teamLogoUrl(awayTeam, RemoteConfigManager.isCommentsEnabled))
                // Penalties show when either side has a positive penalty score: 0 and 3 shows "0"
                // and "3", while 0 and 0 hides both views.
                if (homeTeam.penaltyScore > 0 || awayTeam.penaltyScore > 0) {
                    setPenaltyVisibility(true)
                    titleView.text = homeTeam.penaltyScore.toString()
                    scoreView.text = awayTeam.penaltyScore.toString()
                } else {
                    setPenaltyVisibility(false)
                }
            }
            // Either side is missing: clear teams, score and logos, and show no penalty scores
            if (matchInfo == null) {
                timeView.text = ""
                subtitleView.text = ""
                venueView.text = ""
                icon1.setImageDrawable(null)
                icon2.setImageDrawable(null)
                setPenaltyVisibility(false)
            }
        }
    }

    /**
     * GONE, not INVISIBLE, so the hidden penalty views take up no space in the layout.
     */
    private fun setPenaltyVisibility(visible: Boolean) {
        with(viewBinding) {
            titleView.visibility = if (visible) View.VISIBLE else View.GONE
            scoreView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

}
