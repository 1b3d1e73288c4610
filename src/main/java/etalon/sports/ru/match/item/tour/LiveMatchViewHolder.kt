/*
 * Shows one live match row with the round, team names, icons, the score and an optional penalty
 * score. Each bind resets labels, score and icons, then fills them only when both teams are
 * present. Penalty views are toggled by setPenaltyVisible, and every path through bind sets their
 * visibility. Clicks pass the match id from the latest bind, so bind must run before a click.
 */
package etalon.sports.ru.match.item.tour

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.R
import app.binding2.MatchScoreBinding2 as ItemOtherMatchListLiveBinding
import etalon.sports.ru.match.model.TourMatch
import etalon.sports.ru.match.other.MatchHelper

class LiveMatchViewHolder(
    view: View,
    onClickMatchListener: (String) -> Unit
): RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemOtherMatchListLiveBinding::bind)
    private lateinit var matchId: String

    init {
        viewBinding.root.setOnClickListener {
            onClickMatchListener(matchId)
        }
    }

    fun bind(model: TourMatch) {
        matchId = model.matchId
        viewBinding.apply {
            // The round is formatted by MatchHelper.formatRound and inserted into the
            // R.string.round template. It is set even when a team is missing.
            periodLabel.text = root.context.getString(R.string.round, MatchHelper.formatRound(model.round))
            homeLabel.text = ""
            awayLabel.text = ""
            // extraScore holds the main score and is cleared so a row without both teams shows no
            // score from an earlier match.
            extraScore.text = ""
            icon1.setImageDrawable(null)
            icon2.setImageDrawable(null)
            applyIfBothNonNull(model.homeTeam, model.awayTeam) { home, away ->
                homeLabel.text = home.teamInfo?.name ?: ""
                awayLabel.text = away.teamInfo?.name ?: ""
                // The main score comes from the R.string.score template filled with the home score
                // first and then the away score.
                extraScore.text = root.context.getString(R.string.score, home.score, away.score)
                icon1.loadImage(MatchHelper.getTeamIcon(home, RemoteConfigManager.isCommentsEnabled))
                icon2.loadImage(MatchHelper.getTeamIcon(away, RemoteConfigManager.isCommentsEnabled))
                // The penalty views appear if either side has a positive penalty score. With
                // penalties 0 and 3 both views show, reading "0" and "3"; with 0 and 0 both are
                // hidden.
                if (home.penaltyScore > 0 || away.penaltyScore > 0) {
                    setPenaltyVisible(true)
                    homeScore.text = home.penaltyScore.toString()
                    awayScore.text = away.penaltyScore.toString()
                } else {
                    setPenaltyVisible(false)
                }
            } ?: setPenaltyVisible(false)
        }
    }

    /**
     * Shows or hides both penalty views together. Their text is not cleared, so hiding them is
     * what stops a reused row from showing old penalty numbers.
     */
    private fun setPenaltyVisible(value: Boolean) {
        viewBinding.homeScore.isVisible = value
        viewBinding.awayScore.isVisible = value
    }
}
