/*
 * Fills a season-tournament row on each bind: the tournament name, then appearances, assists and
 * goals as plain numbers, each in its own text view.
 */
package etalon.sports.ru.player.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding3.PlayerMetricsBinding
import items.SeasonTournamentItem

class SeasonTournamentHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(PlayerMetricsBinding::bind)

    fun bind(model: SeasonTournamentItem) = with(viewBinding) {
        fourthText.text = model.tournamentName
        thirdText.text = model.appearances.toString()
        secondText.text = model.assists.toString()
        firstText.text = model.goals.toString()
    }
}
