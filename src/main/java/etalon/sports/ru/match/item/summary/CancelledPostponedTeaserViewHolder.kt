/*
 * Renders a teaser row for a match that will not be played as scheduled: both team logos, each
 * team's recent form, a "home, separator, away" line, a date or a "soon" label, and a postponed or
 * cancelled label. The click listener is attached once in init and reads the current item only
 * when a click happens. Because of that, bind must run before the first click or the lateinit read
 * throws. Each bind replaces item and rewrites every view, so a recycled holder keeps nothing from
 * its previous model.
 */
package etalon.sports.ru.match.item.summary

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applySansSerifLight
import etalon.sports.ru.extension.formatYearLocalized
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.databinding.ItemMatchSummaryCancelledPostponedTeaserBinding
import etalon.sports.ru.match.other.MatchHelper
import status.MatchStatus
import java.util.Date

class CancelledPostponedTeaserViewHolder(
    view: View,
    onMatchBigTeaserListener: ((MatchSummaryTeaserModel) -> Unit)
) : RecyclerView.ViewHolder(view) {

    companion object {
        private fun onTeaserClick(
            onMatchBigTeaserListener: ((MatchSummaryTeaserModel) -> Unit),
            holder: CancelledPostponedTeaserViewHolder,
            view: View
        ) {

            // The item is read at click time, so the callback gets the model this holder was most
            // recently bound to, not the one it held when the listener was set.
            onMatchBigTeaserListener.invoke(holder.item)
        }
    }


    private val viewBinding by viewBinding(ItemMatchSummaryCancelledPostponedTeaserBinding::bind)

    /**
     * Read afresh on each access, so every bind measures against the current moment.
     */
    private val now: Date get() = Date()

    /**
     * Assigned first thing in bind. Reading it before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: MatchSummaryTeaserModel


    init {
        viewBinding.scoreLayout.setOnClickListener {
            onTeaserClick(onMatchBigTeaserListener, this@CancelledPostponedTeaserViewHolder, it)
        }
    }


    fun bind(model: MatchSummaryTeaserModel) {
        item = model

        viewBinding.apply {

            txtTournament.text = (model.season.tournament.name)
            model.apply {
                // The tournament name is always written but shown only for news teasers, so the
                // text is already correct if that flag changes on a later bind.
                txtTournament.isVisible = isNewsTeaser
                imgHomeTeam.loadImage(home?.let {
                    MatchHelper.getLogoUrl(
                        it,
                        RemoteConfigManager.isCommentsEnabled
                    )
                })

                imgAwayTeam.loadImage(away?.let {
                    MatchHelper.getLogoUrl(
                        it,
                        RemoteConfigManager.isCommentsEnabled
                    )
                })

                // The form list is reversed before it is mapped to result codes, so the strip
                // shows entries in the opposite order to the model's list. A missing team, team
                // info or form gives an empty strip.
                homeForm.setItems(home?.teamInfo?.form?.let { it.reversed() }?.map { it.resultCode }
                    ?: emptyList())
                awayForm.setItems(away?.teamInfo?.form?.let { it.reversed() }?.map { it.resultCode }
                    ?: emptyList())

                val scoreText = root.getStringRes(MatchStrings.scoreSeparator)
                statusText.text = SpannableStringBuilder().apply {
                    "${home?.teamInfo?.name.orEmpty()}".let { append(it) }
                    scoreText.let {
                        append(it)

                        applySansSerifLight(scoreText)
                    }
                    "${away?.teamInfo?.name.orEmpty()}".let { append(it) }

                }


                // seconds left until the scheduled start
                val diff = scheduledAtStamp - now.time / 1000
                // scheduledAtStamp is compared against seconds since the epoch, and 86400 seconds
                // is one day. For example, a start 3600 s away gives diff 3600, which shows
                // "soon". A start two days away gives 172800, which shows the formatted date. A
                // start that has already passed gives a negative diff, which also shows "soon".
                if (diff < 86400) {
                    dateText.text = root.getStringRes(MatchStrings.soon)
                } else {
                    dateText.text = scheduledAtStamp.formatYearLocalized()
                }
                // Any status other than POSTPONED, including unexpected ones, shows the cancelled
                // label.
                if (status == MatchStatus.POSTPONED) {
                    timeText.text = root.getStringRes(MatchStrings.postponed)
                } else {
                    timeText.text = root.getStringRes(MatchStrings.cancelled)
                }
            }
        }
    }


}
