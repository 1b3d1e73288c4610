/*
 * Binds a career-total row by writing the item's appearances, assists and goals counts as plain
 * numbers into three text views of the bound layout.
 */
package etalon.sports.ru.player.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding3.PlayerStatsBinding
import items.CareerTotalItem

class PlayerCareerTotalHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(PlayerStatsBinding::bind)

    fun bind(model: CareerTotalItem) = with(viewBinding) {
        winsText.text = model.appearances.toString()
        pointsText.text = model.assists.toString()
        rankText.text = model.goals.toString()
    }

}
