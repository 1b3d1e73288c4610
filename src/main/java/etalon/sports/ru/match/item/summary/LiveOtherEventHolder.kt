/*
 * Binds a period-related match Event into a row with an icon, a caption and an optional score.
 * bindEventRow and bindEventText both forward to bindEventDetails, so every handled branch of
 * bindEntity ends there. Only three event types are handled, and any other Event leaves the row's
 * views as they were. The first matching type check wins, so if one checked type extends another,
 * the earlier branch takes it.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.match.DrawableIds
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.databinding.ItemMatchSummaryLiveOtherEventBinding
import app.match.events.Event
import app.match.events.PeriodEntity
import app.match.events.PeriodScoreEntity
import app.match.events.ScorePairEntity
import app.match.enums.PeriodType

class LiveOtherEventHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemMatchSummaryLiveOtherEventBinding::bind)

    fun bindEntity(entity: Event) {
        with(viewBinding) {
            when (entity) {
                is PeriodScoreEntity -> {
                    // The pair keeps home first and away second, and the score format string gets
                    // the values in that order.
                    val score = entity.homeScore to entity.awayScore
                    // For example, period 1 with REGULAR_PERIOD gives PERIOD_1_REGULAR, and period
                    // 1 of any other type gives PERIOD_1_OTHER. Period 3 or 0 gives PERIOD_OTHER
                    // whatever its type.
                    val captionTextRes = when (entity.period) {
                        1 -> if (entity.periodType == PeriodType.REGULAR_PERIOD) MatchStrings.PERIOD_1_REGULAR else MatchStrings.PERIOD_1_OTHER
                        2 -> if (entity.periodType == PeriodType.REGULAR_PERIOD) MatchStrings.PERIOD_2_REGULAR else MatchStrings.PERIOD_2_OTHER
                        else -> MatchStrings.PERIOD_OTHER
                    }
                    bindEventRow(binding = this, iconRes = DrawableIds.DEFAULT_ICON, textRes = captionTextRes, score = score)
                }

                is PeriodEntity -> bindEventText(binding = this, iconRes = DrawableIds.DEFAULT_ICON, textRes = MatchStrings.DEFAULT_EVENT_TEXT)

                is ScorePairEntity -> {
                    val score = entity.homeScore to entity.awayScore
                    // A ScorePairEntity always gets the PERIOD_OTHER caption, because it carries
                    // no period number.
                    bindEventDetails(binding = this, iconRes = DrawableIds.DEFAULT_ICON, textRes = MatchStrings.PERIOD_OTHER, score = score)
                }
            }
        }
    }

    private fun bindEventDetails(
        binding: ItemMatchSummaryLiveOtherEventBinding,
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
        score: Pair<Int, Int>?
    ) {
        with(binding) {
            icon.setImageResource(iconRes)
            title.text = root.getStringRes(textRes)
            // A null score hides the score view entirely with GONE, so it takes no space in the
            // row.
            txtScore.visibility = score?.let { View.VISIBLE } ?: View.GONE
            // The text is set even when score is null, and then the view stays hidden.
            txtScore.text = root.context.getString(MatchStrings.SCORE_FORMAT, score?.first, score?.second)
        }
    }

    private fun bindEventRow(
        binding: ItemMatchSummaryLiveOtherEventBinding,
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
        score: Pair<Int, Int>?
    ) {
        bindEventDetails(binding, iconRes, textRes, score)
    }

    private fun bindEventText(binding: ItemMatchSummaryLiveOtherEventBinding, @DrawableRes iconRes: Int, @StringRes textRes: Int) {
        // Passing null means the row shows only the icon and caption, with no score.
        bindEventDetails(binding, iconRes, textRes, null)
    }
}
