/*
 * Shows one canceled match as a RecyclerView row. Each bind stores the match id and writes the
 * localized weekday date. It fills team names and icons only when both teams are present. A click
 * passes the id from the latest bind to the listener given at construction. Because matchId is
 * lateinit, bind must run before a click is handled.
 */
package etalon.sports.ru.match.item.tour

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.formatWeekdayDateLocalized
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.databinding.ItemOtherMatchListCanceledBinding
import etalon.sports.ru.match.model.TourMatch
import etalon.sports.ru.match.other.MatchHelper

class CanceledMatchViewHolder(view: View, onClickMatchListener: (String) -> Unit): RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemOtherMatchListCanceledBinding::bind)
    /**
     * Reassigned on every bind and read only inside the click listener, so a reused row reports
     * the match it shows now.
     */
    private lateinit var matchId: String

    init {
        view.setOnClickListener {
            onClickMatchListener(matchId)
        }
    }

    fun bind(model: TourMatch) {
        matchId = model.matchId
        viewBinding.apply {
            // Cleared first, so a reused row with a team missing keeps none of the previous
            // match's names and icons.
            txtHomeTeam.text = ""
            txtAwayTeam.text = ""
            txtDate.text = model.startTime.formatWeekdayDateLocalized()
            imgHomeTeam.setImageDrawable(null)
            imgAwayTeam.setImageDrawable(null)
            // If either team is null, the block does not run and the row keeps the empty names and
            // icons set above.
            applyIfBothNonNull(model.homeTeam, model.awayTeam) { home, away ->
                txtHomeTeam.text = home.teamInfo?.name ?: ""
                txtAwayTeam.text = away.teamInfo?.name ?: ""
                // Both icons depend on RemoteConfigManager.isCommentsEnabled, which is read again
                // on each bind, so a changed flag shows after the next rebind.
                imgHomeTeam.loadImage(MatchHelper.getTeamIcon(home, RemoteConfigManager.isCommentsEnabled))
                imgAwayTeam.loadImage(MatchHelper.getTeamIcon(away, RemoteConfigManager.isCommentsEnabled))
            }
        }
    }

}
