/*
 * Renders the career total in firstText as two lines of styled text: a large coloured number in a
 * custom font, then the localized summary title in small type.
 */
package etalon.sports.ru.player.profile

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding3.PlayerNameBinding
import etalon.sports.ru.extension.appendNewline
import etalon.sports.ru.extension.applyAbsoluteSize
import etalon.sports.ru.extension.applyCustomTypeface
import etalon.sports.ru.extension.colorLastText
import etalon.sports.ru.player.StringRes
import items.SummaryCareerItem
import resources.ColorIds

class PlayerSummaryCareerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: PlayerNameBinding by viewBinding { PlayerNameBinding.bind(it.itemView) }

    /**
     * Each styling call receives the text appended just before it. applyAbsoluteSize gets
     * sizeNumber (50) for the count and sizeText (14) for the title.
     */
    private fun buildSummaryText(count: Int, title: String): SpannableStringBuilder =
        SpannableStringBuilder().apply {
            append(count.toString())
            applyAbsoluteSize(count.toString(), sizeNumber)
            colorLastText(count.toString(), ContextCompat.getColor(itemView.context, ColorIds.summary_number))
            // For a total of 7, the text reads 7, a newline, then the title, and every
            // number-styling call receives "7".
            applyCustomTypeface(itemView.context, "fonts/LeagueGothic-Regular.otf", count.toString())
            appendNewline()
            append(title)
            applyAbsoluteSize(title, sizeText)
        }

    fun bind(item: SummaryCareerItem) {
        viewBinding.firstText.text = buildSummaryText(
            item.total,
            itemView.context.getString(StringRes.profile_info_career_summary_total)
        )
    }

    companion object {
        private const val sizeText = 14
        private const val sizeNumber = 50
    }
}
