/*
 * Draws a tournament header row: the model's name goes into the label and its imageUrl into the
 * flag image.
 */
package etalon.sports.ru.match.world.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.loadImageWithPlaceholder
import etalon.sports.ru.match.DrawableIds
import etalon.sports.ru.match.databinding.ItemWorldFootballTournamentBinding
import etalon.sports.ru.match.model.TournamentModel

class TournamentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemWorldFootballTournamentBinding::bind)

    fun bind(model: TournamentModel) {
        with(viewBinding) {
            label.text = model.name
            // Uses the same placeholder drawable that the match rows use for team logos.
            imgFlag.loadImageWithPlaceholder(model.imageUrl, DrawableIds.placeholder)
        }
    }

}
