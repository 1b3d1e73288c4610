/*
 * Draws a head-to-head total row. bind turns each count into a percentage of matches for three
 * progress bars and loads both team logos. It also fills three labels with a two-line styled text
 * from buildStatText. Views are bound lazily through the viewBinding delegate on the item view.
 */
package etalon.sports.ru.match.item.summary

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MatchProgressBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.appendNewline
import etalon.sports.ru.extension.applyAbsoluteSize
import etalon.sports.ru.extension.applyMediumTypeface
import etalon.sports.ru.extension.applySansSerifLight
import etalon.sports.ru.extension.colorLastText
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.other.logoUrl
import resources.ColorIds
import java.util.Locale

class HeadToHeadTotalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Styles are applied right after each part is appended, and each extension is given the text
     * it styles. For example, ("3", "wins") yields "3" in medium weight, size 20 and the statValue
     * colour, then a newline, then "wins" in light sans-serif at size 12.
     */
    private fun buildStatText(mainText: String, secondaryText: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()

        spannable.append(mainText)

        spannable.applyMediumTypeface(mainText)
        spannable.applyAbsoluteSize(mainText, 20)
        spannable.colorLastText(mainText, ContextCompat.getColor(itemView.context, ColorIds.statValue))

        spannable.appendNewline()

        spannable.append(secondaryText)
        spannable.applySansSerifLight(secondaryText)
        spannable.applyAbsoluteSize(secondaryText, 12)

        return spannable
    }
    private val viewBinding by viewBinding { holder: HeadToHeadTotalViewHolder ->
        MatchProgressBinding.bind(holder.itemView)
    }

    /**
     * Uses float division, so 3 of 12 gives 25.0. With second equal to 0, the result is NaN when
     * first is also 0 and Infinity otherwise.
     */
    private fun percentOf(first: Int, second: Int): Float =
        first.toFloat() / second * 100

    fun bind(model: HeadToHeadTotalStatModel) {
        viewBinding.apply {
            // Home wins drive progress3, draws drive progress1 and away wins drive progress2. The
            // logos cross over: icon2 gets the home team and icon1 the away team.
            progress3.setProgress(percentOf(model.winsHome, model.matches))
            progress1.setProgress(percentOf(model.draws, model.matches))
            progress2.setProgress(percentOf(model.winsAway, model.matches))
            icon2.loadImage(model.teamHome?.logoUrl(RemoteConfigManager.isCommentsEnabled))
            icon1.loadImage(model.teamAway?.logoUrl(RemoteConfigManager.isCommentsEnabled))

            // Both words are lowercased in the device locale. The wins word labels both the home
            // and away counts, and valueAway holds the draws word for label1.
            val valueHome = root.getStringRes(MatchStrings.wins).lowercase(Locale.getDefault())
            val valueAway = root.getStringRes(MatchStrings.draws).lowercase(Locale.getDefault())
            label4.text = buildStatText(model.winsHome.toString(), valueHome)
            label1.text = buildStatText(model.draws.toString(), valueAway)
            label3.text = buildStatText(model.winsAway.toString(), valueHome)
        }
    }
}
