/*
 * Binds one match row: the date, the tournament, a "vs" line with the opponent, a coloured result
 * label and the score. The result is judged from the player's side by combining the match winner
 * with isHome. The txtPrevResult extension at the bottom points the label at the binding's
 * assistsText view.
 */
package etalon.sports.ru.player.profile

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding3.PlayerSummaryBinding
import etalon.sports.ru.extension.applySansSerifLight
import etalon.sports.ru.extension.formatMonthDayYearLocalized
import etalon.sports.ru.player.StringRes
import etalon.sports.ru.player.model.MatchOutcome
import items.MatchItem
import resources.ColorIds

class PlayerMatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: PlayerSummaryBinding by viewBinding { PlayerSummaryBinding.bind(it.itemView) }

    private fun setDrawStyle(target: TextView) {
        target.setTextColor(ContextCompat.getColor(target.context, ColorIds.result_draw))
        target.text = target.context.getString(StringRes.player_result_draw)
    }

    private fun setWinStyle(target: TextView) {
        target.setTextColor(ContextCompat.getColor(target.context, ColorIds.result_win))
        target.text = target.context.getString(StringRes.player_result_win)
    }

    private fun setLossStyle(target: TextView) {
        target.setTextColor(ContextCompat.getColor(target.context, ColorIds.result_loss))
        target.text = target.context.getString(StringRes.player_result_loss)
    }

    fun bind(item: MatchItem) {
        viewBinding.apply {
            // The binding's view names differ from what they show: goalsText gets the date,
            // ratingText the tournament and minutesText the opponent line.
            goalsText.text = item.date.formatMonthDayYearLocalized()
            ratingText.text = item.tournamentName
            // The prefix string is appended first and then passed to applySansSerifLight, and the
            // opponent name follows after it.
            minutesText.text = SpannableStringBuilder()
                .append(root.context.getString(StringRes.player_last_vs))
                .applySansSerifLight(root.context.getString(StringRes.player_last_vs))
                .append(item.opponentName)

            // Example: winner HOME with isHome false means the other side was at home and won, so
            // the row shows a loss. Winner AWAY with isHome false shows a win. Any other winner
            // value shows a draw.
            when (item.winner) {
                MatchOutcome.HOME -> if (!item.isHome) setLossStyle(txtPrevResult) else setWinStyle(txtPrevResult)
                MatchOutcome.AWAY -> if (!item.isHome) setWinStyle(txtPrevResult) else setLossStyle(txtPrevResult)
                else -> setDrawStyle(txtPrevResult)
            }

            // The score is always formatted home first, then away, whichever side the player was
            // on.
            matchesText.text = root.context.getString(StringRes.player_match_score, item.homeScore, item.awayScore)
        }
    }
}

/** The result label: the row layout's fifth text (statsAsistances). */
private val PlayerSummaryBinding.txtPrevResult get() = assistsText
