/*
 * Renders red card events as two multi-line texts. Events whose team equals "home", ignoring case,
 * go to one text; all others go to the other. Each entry reads as the minute, an apostrophe, a
 * space and the player's name. Bottom padding is set on every bind, either 20 dp or 0, so a
 * recycled row never keeps a stale value.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.match.databinding.ItemMatchSummaryEventBinding
import etalon.sports.ru.extension.setBottomPadding
import by.kirich1409.viewbindingdelegate.viewBinding

class RedCardEventHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemMatchSummaryEventBinding by viewBinding { ItemMatchSummaryEventBinding.bind(it.itemView) }

    companion object {
        private const val TEAM_HOME = "home"
        private const val SUMMARY_CARDS_BOTTOM_PADDING = 20
    }

    fun bind(item: RedCardEventModel) {
        viewBinding.run {
            val homeBuilder: StringBuilder = StringBuilder()
            val awayBuilder: StringBuilder = StringBuilder()

            item.redCardEventList.forEach {
                // Any team value other than "home", including null, falls to the away builder.
                val currentBuilder =
                    if (TEAM_HOME.equals(it.team, ignoreCase = true))
                        homeBuilder
                    else
                        awayBuilder
                // A newline goes only between entries, never before the first; two home cards give
                // "12' X\n78' Y".
                if (currentBuilder.isNotEmpty()) {
                    currentBuilder.append('\n')
                }
                currentBuilder.append("${it.minute}' ")
                // A missing player leaves just the minute and its trailing space.
                val playerName = it.player?.name ?: ""
                currentBuilder.append(playerName)
            }

            subtitleText.text = homeBuilder
            titleText.text   = awayBuilder
            // Optional bottom padding in dp
            if (item.withPadding) {
                val context = root.context
                // Converts dp to pixels; at density 2.0 this gives 40 px.
                root.setBottomPadding((SUMMARY_CARDS_BOTTOM_PADDING * context.resources.displayMetrics.density).toInt())
            } else {
                root.setBottomPadding(0)
            }
        }
    }

}
