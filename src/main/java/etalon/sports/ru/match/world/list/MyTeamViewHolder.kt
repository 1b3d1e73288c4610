/*
 * Holds one my-team row; bind writes the item's name into its text view and changes nothing else
 * on the row.
 */
package etalon.sports.ru.match.world.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemWorldFootballMyTeamBinding
import app.util.MyTeamItem

class MyTeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemWorldFootballMyTeamBinding::bind)

    fun bind(model: MyTeamItem) {
        with(viewBinding) {
            valueText.text = model.name
        }
    }

}
