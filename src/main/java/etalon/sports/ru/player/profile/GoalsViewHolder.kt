/*
 * Binds a GoalsModel to a card as two styled blocks: goals scored in the accent colour go into
 * valueText, and assists in the secondary colour go into titleText.
 */
package etalon.sports.ru.player.profile

import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import resources.ColorIds
import etalon.sports.ru.extension.appendNewline
import etalon.sports.ru.extension.applyAbsoluteSize
import etalon.sports.ru.extension.applyCustomTypeface
import etalon.sports.ru.extension.colorLastText
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.player.StringRes
import app.binding3.PlayerCardBinding
import items.GoalsModel

class GoalsViewHolder(view: View) : RecyclerView.ViewHolder(view){

	private val viewBinding: PlayerCardBinding by viewBinding(PlayerCardBinding::bind)

	fun bind(model: GoalsModel) = with(viewBinding) {
		valueText.text = buildStatText(model.goalsScored, root.getStringRes(StringRes.scoredTitle), ColorIds.accent)
		titleText.text = buildStatText(model.assists, root.getStringRes(StringRes.assistsTitle), ColorIds.secondary)
	}

	/**
	 * Builds a two-line span: value 7 gives "7", a line break, then the label. The number gets
	 * size 50, the colour and the custom typeface, while the label gets only size 14. Each styling
	 * call is given the text it styles, right after that text is appended.
	 */
	private fun buildStatText(value: Int, label: String, @ColorRes color: Int): SpannableStringBuilder {
		return SpannableStringBuilder().apply {
			append(value.toString())
			applyAbsoluteSize(value.toString(), 50)
			colorLastText(value.toString(), ContextCompat.getColor(itemView.context, color))
			applyCustomTypeface(itemView.context, "fonts/LeagueGothic-Regular.otf", value.toString())

			appendNewline()
			append(label)
			applyAbsoluteSize(label, 14)
		}
	}
}
