/*
 * Binds a team row: it shows the model name and loads a badge image from a path derived from the
 * model.
 */
package etalon.sports.ru.player.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import app.binding3.PlayerInfoBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.player.model.TeamModel
import etalon.sports.ru.player.other.getTeamName

class TeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by LazyViewBindingProperty<RecyclerView.ViewHolder, PlayerInfoBinding> { viewHolder ->
        PlayerInfoBinding.bind(viewHolder.itemView)
    }

    fun bind(model: TeamModel) {
        with(viewBinding) {
            labelText.text = model.name

            // The flag is read on each bind, so a change in config applies to rows bound after it.
            val path = model.getTeamName(RemoteConfigManager.isCommentsEnabled)
            badgeImage.loadImage(path)
        }
    }
}
