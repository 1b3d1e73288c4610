/*
 * Binds a live match teaser into a list row. The row shows the tournament label (only for news
 * teasers), both team logos and names, the score, an animated progress bar for the current minute,
 * and penalty scores when either side has any. The click listener is set once in init and reads
 * the lateinit item, so bind must run before any tap on the content layout. On each bind the bar
 * animates over one second from its present value to the parsed minute times SMOOTH_CORRECTION,
 * and the minute label is written as the animation starts.
 */
package etalon.sports.ru.match.item.summary

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemMatchSummaryLiveTeaserBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.other.logoUrl
import etalon.sports.ru.match.other.parseMinute
import by.kirich1409.viewbindingdelegate.viewBinding

class MatchBigTeaserHolder(
    view: View,
    onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemMatchSummaryLiveTeaserBinding by viewBinding { ItemMatchSummaryLiveTeaserBinding.bind(it.itemView) }
    /**
     * Replaced on every bind; the click listener reads it, so a tap before the first bind would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var item: MatchSummaryTeaserModel

    init {
        viewBinding.contentLayout.setOnClickListener { onMatchBigTeaserListener(item) }
    }

    companion object {
        /**
         * ObjectAnimator resolves setProgress on pbTime from this name by reflection.
         */
        private const val PROPERTY_PROGRESS = "progress"
        // Progress bar works in finer steps than whole minutes for a smooth animation
        private const val SMOOTH_CORRECTION = 1000
        private const val ANIMATE_PROGRESS_DURATION = 1000L
    }

    fun bind(item: MatchSummaryTeaserModel) {
        this.item = item

        viewBinding.run {

            txtTournament.text = item.season.tournament.name
            txtTournament.isVisible = item.isNewsTeaser
            // images
            val home = item.home
            imgHomeTeam.loadImage(home?.logoUrl(RemoteConfigManager.isCommentsEnabled))
            val away = item.away
            imgAwayTeam.loadImage(away?.logoUrl(RemoteConfigManager.isCommentsEnabled))

            scoreAwayText.text = home?.team?.name ?: ""
            scoreHomeText.text = away?.team?.name ?: ""

            val context = root.context
            // A missing team counts as 0 so the score string still formats; a null home with away
            // score 2 shows 0 and 2.
            val homeScore = home?.score ?: 0
            val awayScore = away?.score ?: 0
            // score
            minuteText.text = context.getString(
                MatchStrings.matchScore,
                homeScore,
                awayScore
            )

            val currentTime = parseMinute(item.currentMinute)

            with(pbTime) {
                // Starts from the bar's current progress, so a rebound row animates from its
                // previous minute; going from 45000 to minute 46 moves to 46000 over 1000 ms.
                val animProgressBar = ObjectAnimator.ofInt(
                    this,
                    PROPERTY_PROGRESS,
                    progress,
                    currentTime * SMOOTH_CORRECTION
                ).setDuration(ANIMATE_PROGRESS_DURATION)

                animProgressBar.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animation.removeListener(this)
                        // Sets the end value directly, so the bar ends exactly at the target after
                        // the animation ends.
                        pbTime.progress = currentTime * SMOOTH_CORRECTION
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // The minute label changes when the animation begins, not when it ends.
                        statusText.text =
                            root.context.getString(MatchStrings.matchMinute, currentTime)
                    }
                })

                animProgressBar.start()
            }

            val applyIfBothNonNull = applyIfBothNonNull(item.home, item.away) { hom, away ->
                if (hom.penaltyScore > 0 || away.penaltyScore > 0) {
                    // Both penalty fields show when either side has at least one; penalty scores
                    // of 0 and 3 display "0" and "3".
                    setPenaltiesVisible(true)
                    txtHomePenalty.text = hom.penaltyScore.toString()
                    txtAwayPenalty.text = away.penaltyScore.toString()
                } else {
                    setPenaltiesVisible(false)
                }
            }

            // A null result is treated as the block not having run, so penalties are hidden then
            // too, and a recycled row never keeps old penalty values visible.
            if (applyIfBothNonNull == null) {
                setPenaltiesVisible(false)
            }

        }
    }

    /**
     * Both penalty views are always toggled together, so they are shown or hidden as a pair.
     */
    private fun setPenaltiesVisible(penaltiesVisible: Boolean) {
        viewBinding.run {
            txtHomePenalty.isVisible = penaltiesVisible
            txtAwayPenalty.isVisible = penaltiesVisible
        }
    }

}
