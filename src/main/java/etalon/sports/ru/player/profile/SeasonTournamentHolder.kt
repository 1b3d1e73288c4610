package etalon.sports.ru.player.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.player.databinding.ItemPlayerSeasonTournamentBinding
import items.SeasonTournamentItem

class SeasonTournamentHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemPlayerSeasonTournamentBinding::bind)

    fun bind(model: SeasonTournamentItem) = with(viewBinding) {
        // The views are filled in reverse order: fourthText gets the type, then wins, losses and
        // draws.
        fourthText.text = model.type
        thirdText.text = model.win.toString()
        secondText.text = model.lose.toString()
        firstText.text = model.draw.toString()
    }
}
