package etalon.sports.ru.player.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.player.databinding.ItemPlayerCareerTotalBinding
import items.CareerTotalItem

class PlayerCareerTotalHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemPlayerCareerTotalBinding::bind)

    fun bind(model: CareerTotalItem) = with(viewBinding) {
        // The counts are converted with toString because text takes a CharSequence.
        winsText.text = model.wins.toString()
        pointsText.text = model.points.toString()
        rankText.text = model.rank.toString()
    }

}
