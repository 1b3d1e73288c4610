/*
 * Fills the match info row with three lines, for tournament, venue and referee. Each line is a
 * string resource with the value inserted, and that value is then coloured with the highlight
 * colour. One SpannableStringBuilder serves all three lines and is cleared after each TextView is
 * set, so every line starts from empty text. The referee line is hidden when the model has no
 * referee.
 */
package etalon.sports.ru.match.item.summary

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemMatchSummaryInfoBinding
import etalon.sports.ru.extension.applyMediumTypeface
import etalon.sports.ru.extension.colorLastText
import etalon.sports.ru.extension.getColorCompat
import etalon.sports.ru.match.MatchStrings
import by.kirich1409.viewbindingdelegate.viewBinding
import resources.ColorIds

internal class MatchSummaryInfoHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemMatchSummaryInfoBinding by viewBinding { ItemMatchSummaryInfoBinding.bind(it.itemView) }

    fun bind(model: MatchSummaryInfoModel) {
        viewBinding.run {
            val spannableBuilder = SpannableStringBuilder()

            val centerTextView = centerText
            spannableBuilder.append(root.context.getString(MatchStrings.summaryTournament, model.tournamentName))
            // Only the tournament name gets the medium typeface; the venue and referee values are
            // coloured but keep the normal weight.
            spannableBuilder.applyMediumTypeface(model.tournamentName)
            spannableBuilder.colorLastText(
                model.tournamentName,
                root.getColorCompat(ColorIds.highlight)
            )
            centerTextView.text = spannableBuilder
            // Without this clear, the venue text would be appended after the tournament text.
            spannableBuilder.clear()

            val rightTextView = rightText
            spannableBuilder.append(root.context.getString(MatchStrings.summaryVenue, model.venue))
            spannableBuilder.colorLastText(
                model.venue,
                root.getColorCompat(ColorIds.highlight)
            )
            rightTextView.text = spannableBuilder
            spannableBuilder.clear()

            val leftTextView = txtReferee
            // Visibility is set outside the let, so a recycled row hides the referee line when the
            // new model has none; the old text stays but is not shown.
            leftTextView.isVisible = model.referee != null
            model.referee?.let {
                spannableBuilder.append(root.context.getString(MatchStrings.summaryReferee, it))
                spannableBuilder.colorLastText(
                    it,
                    root.getColorCompat(ColorIds.highlight)
                )
                leftTextView.text = spannableBuilder
                spannableBuilder.clear()
            }
        }
    }


}
