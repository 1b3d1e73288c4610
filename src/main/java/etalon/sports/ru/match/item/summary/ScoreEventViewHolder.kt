/*
 * Turns a group of score events into two multi-line text columns, one for the home side and one
 * for the away side, then sets the bottom padding from the model's flag. Each event is placed by a
 * case-insensitive match of its team against "home", and every other value, null included, goes to
 * the away column. Home lines put the minute first and away lines put it last, so each column
 * reads outward from the centre. An assist name, when present, takes its own smaller line under
 * the scorer.
 */
package etalon.sports.ru.match.item.summary

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.appendNewline
import etalon.sports.ru.extension.applyAbsoluteSize
import etalon.sports.ru.extension.setBottomPadding
import etalon.sports.ru.match.databinding.ItemMatchSummaryEventBinding

class ScoreEventViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    companion object

    private val viewBinding by viewBinding(ItemMatchSummaryEventBinding::bind)

    fun bind(model: MatchSummaryScoreEventModel) {
        viewBinding.apply {
            val homeTitle = SpannableStringBuilder()
            val awayTitle = SpannableStringBuilder()
            model.scoreEventList.forEach {

                if ("home".equals(it.team, true)) {
                    // A newline is added only before the second and later entries, so a column
                    // never starts with a blank line.
                    if (homeTitle.isNotEmpty()) homeTitle.appendNewline()

                    homeTitle.append("${it.matchTime}' ")
                    homeTitle.append(it.goalScorer?.name.orEmpty())
                    // Assist lines are added only for a non-empty name, so a missing or blank
                    // assist adds no empty line.
                    if (it.assist?.name.isNullOrEmpty().not()) {
                        homeTitle.appendNewline()
                        homeTitle.append(it.assist?.name.orEmpty())
                        homeTitle.applyAbsoluteSize(it.assist?.name.orEmpty(), 12)
                    }

                } else {
                    if (awayTitle.isNotEmpty()) awayTitle.appendNewline()

                    awayTitle.append(it.goalScorer?.name.orEmpty())
                    awayTitle.append(" ${it.matchTime}'")
                    if (it.assist?.name.isNullOrEmpty().not()) {
                        awayTitle.appendNewline()
                        awayTitle.append(it.assist?.name.orEmpty())
                        awayTitle.applyAbsoluteSize(it.assist?.name.orEmpty(), 12)
                    }
                }
            }
            // The home column goes to subtitleText and the away column to titleText; swapping
            // these would swap the sides on screen.
            subtitleText.text = homeTitle
            titleText.text = awayTitle

            // The 20 dp padding is converted with the screen density and then truncated. For
            // example, a density of 2.625 gives 52.5, which becomes 52 px.
            if (model.withPadding) {
                // 20dp converted to pixels
                root.setBottomPadding((20 * root.context.resources.displayMetrics.density).toInt())
            } else {
                root.setBottomPadding(0)
            }
        }
    }
}
