/*
 * Binds one previous-match row with an optional opponent line, a coloured win, draw or loss label
 * judged from the player's side, and the score. Each bind rewrites every view it touches, so a
 * recycled holder keeps nothing from its last row.
 */
package etalon.sports.ru.player.profile

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.applySansSerifLight
import etalon.sports.ru.player.R
import app.binding3.PlayerRecordBinding
import etalon.sports.ru.player.model.MatchOutcome
import items.MatchItem
import resources.ColorIds

class PlayerPreviousMatchHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(PlayerRecordBinding::bind)

    fun bind(model: MatchItem) = with(viewBinding) {

        // When vsTitle is null, fourthText is cleared.
        if (model.opponentName != null) {
            // The localized prefix is appended, then passed to applySansSerifLight, and the
            // opponent name follows it.
            fourthText.text = SpannableStringBuilder()
                .append(root.context.getString(R.string.player_last_vs))
                .applySansSerifLight(root.context.getString(R.string.player_last_vs))
                .append(model.opponentName)
        } else {
            fourthText.text = ""
        }

        // The outcome is read from the player's side. HOME is a win when isHome is true and a loss
        // when it is false, AWAY is the reverse, and any other value counts as a draw.
        when (model.winner) {
            MatchOutcome.HOME  -> if(!model.isHome) showLossResult(txtPrevResult) else showWinResult(txtPrevResult)
            MatchOutcome.AWAY -> if (!model.isHome) showWinResult(txtPrevResult) else showLossResult(txtPrevResult)
            else -> showDrawResult(txtPrevResult)
        }


        // The scores stay in home-then-away order whichever side the player was on.
        thirdText.text = root.context.getString(R.string.player_last_score, model.homeScore, model.awayScore)
    }

    /**
     * Each result helper sets both colour and text, so a recycled row never keeps the previous
     * result's colour.
     */
    private fun showDrawResult(view: TextView) = with(view) {
        setTextColor(ContextCompat.getColor(context, ColorIds.drawResult))
        text = context.getString(R.string.player_last_draw)
    }

    private fun showWinResult(view: TextView) = with(view) {
        setTextColor(ContextCompat.getColor(context, ColorIds.winResult))
        text = context.getString(R.string.player_last_win)
    }

    private fun showLossResult(view: TextView) = with(view) {
        setTextColor(ContextCompat.getColor(context, ColorIds.lossResult))
        text = context.getString(R.string.player_last_loss)
    }

}

/** The result label: the row's subtitle text. */
private val PlayerRecordBinding.txtPrevResult get() = firstText
