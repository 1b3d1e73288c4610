/*
 * Shows one not-started match as a clickable RecyclerView row. Each bind fills the kickoff time
 * and the day-month date from startTime. Team names and icons appear only when both teams are
 * present. The click listener on the binding root sends the id stored by the latest bind, so bind
 * must precede any click.
 */
package etalon.sports.ru.match.item.tour

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.formatDayMonthLocalized
import etalon.sports.ru.extension.formatWeekdayTime
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.databinding.ItemOtherMatchListFutureBinding
import etalon.sports.ru.match.model.TourMatch
import etalon.sports.ru.match.other.MatchHelper

class FutureMatchViewHolder(
    view: View,
    onClickMatchListener: (String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemOtherMatchListFutureBinding::bind)
    /**
     * Lateinit and set only in bind; the click handler reads it, so it always matches the
     * currently bound match.
     */
    private lateinit var matchId: String

    init {
        viewBinding.root.setOnClickListener {
            onClickMatchListener(matchId)
        }
    }

    fun bind(model: TourMatch) {
        matchId = model.matchId
        viewBinding.apply {
            // Time and date come from the same startTime through two different formatters and go
            // into separate views.
            txtTime.text = model.startTime.formatWeekdayTime()
            txtDate.text = model.startTime.formatDayMonthLocalized()
            // Cleared before the conditional fill so that a recycled row with a missing team shows
            // none of the previous match's names or icons.
            txtHomeTeam.text = ""
            txtAwayTeam.text = ""
            imgHomeTeam.setImageDrawable(null)
            imgAwayTeam.setImageDrawable(null)
            // Runs only when both home and away are non-null; otherwise the cleared values stay.
            applyIfBothNonNull(model.homeTeam, model.awayTeam) { home, away ->
                txtHomeTeam.text = home.teamInfo?.name ?: ""
                txtAwayTeam.text = away.teamInfo?.name ?: ""
                imgHomeTeam.loadImage(MatchHelper.getTeamIcon(home, RemoteConfigManager.isCommentsEnabled))
                imgAwayTeam.loadImage(MatchHelper.getTeamIcon(away, RemoteConfigManager.isCommentsEnabled))
            }
        }
    }
}
