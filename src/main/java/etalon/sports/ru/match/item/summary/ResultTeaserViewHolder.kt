/*
 * Fills a finished-match teaser with the tournament name, a time label or date, both team logos
 * and names, the score, and penalty counts when a shootout took place. Clicks on the score area
 * report the item bound last.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.formatWeekdayDateLocalized
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.databinding.ItemMatchSummaryResultTeaserBinding
import etalon.sports.ru.match.other.logoUrl

internal class ResultTeaserViewHolder(
    view: View,
    onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryResultTeaserBinding::bind)

    /**
     * Assigned in bind and read by the click handler from init at click time, so a recycled holder
     * reports its current item.
     */
    private lateinit var item: MatchSummaryTeaserModel

    init {
        with(viewBinding) {
            scoreLayout.setOnClickListener {
                onMatchBigTeaserListener(item)
            }
        }
    }

    fun bind(item: MatchSummaryTeaserModel) {
        this.item = item

        with(viewBinding) {
            txtTournament.text = item.season.tournament.name
            // The tournament row appears only for news teasers. Those teasers also show a fixed
            // label in place of the localized weekday date taken from scheduledAtStamp.
            txtTournament.visibility = if (item.isNewsTeaser) View.VISIBLE else View.GONE

            if (item.isNewsTeaser) {
                timeText.text = root.getStringRes(MatchStrings.teaserTimeLabel)
            } else {
                timeText.text = item.scheduledAtStamp.formatWeekdayDateLocalized()
            }

            // A missing team gives loadImage a null URL. The logo URL also depends on the remote
            // comments flag.
            imgHomeTeam.loadImage(
                item.home?.let {
                    logoUrl(
                        it,
                        RemoteConfigManager.isCommentsEnabled
                    )
                }
            )

            imgAwayTeam.loadImage(
                item.away?.let {
                    logoUrl(
                        it,
                        RemoteConfigManager.isCommentsEnabled
                    )
                }
            )

            awayScore.text = item.home?.teamInfo?.name.orEmpty()
            homeScore.text = item.away?.teamInfo?.name.orEmpty()

            // A missing team counts as 0, so a teaser without an away side shows, for example, 2
            // and 0 through scoreFormat.
            period.text =
                root.context.getString(
                    MatchStrings.scoreFormat,
                    item.home?.score ?: 0,
                    item.away?.score ?: 0
                )

            // Penalties show only when both teams exist and at least one penalty score is above 0.
            // For example, 0 and 0 hides them while 4 and 3 shows both. When applyIfBothNonNull
            // yields null, the elvis branch hides them.
            applyIfBothNonNull(
                item.home,
                item.away
            ) { home, away ->
                if (home.penaltyScore <= 0 && away.penaltyScore <= 0) {
                    updatePenaltyVisibility(false)
                } else {
                    updatePenaltyVisibility(true)
                    txtHomePenalty.text = home.penaltyScore.toString()
                    txtAwayPenalty.text = away.penaltyScore.toString()
                }
            } ?: updatePenaltyVisibility(false)
        }
    }

    /**
     * Both penalty views always switch together, so one side is never shown alone.
     */
    private fun updatePenaltyVisibility(isVisible: Boolean) = with(viewBinding) {
        txtHomePenalty.visibility = if (isVisible) View.VISIBLE else View.GONE
        txtAwayPenalty.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
