/*
 * Binds the highlighted row of the chosen team using the alternate binding. It fills the same
 * fields from the same model values as the ordinary row, but sets no alternating background and no
 * grayscale filter on the logo. Clicks work the same way: the listener gets the model that bind
 * last stored.
 */
package etalon.sports.ru.standing.list

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.standing.StandingResIds
import ui.binding.FormRowAltBinding
import etalon.sports.ru.standing.model.TeamStandingLineModel
import java.util.Collections
import mapper.StandingImages

class TeamViewHolder(view: View, clickListener: (TeamStandingLineModel) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding: FormRowAltBinding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
        FormRowAltBinding.bind(viewHolder.itemView)
    }
    /**
     * Read by the click handler, so a tap before the first bind would reach an uninitialized
     * property.
     */
    private lateinit var item: TeamStandingLineModel

    init {
        viewBinding.root.setOnClickListener {
            clickListener(item)
        }
    }

    fun bind(model: TeamStandingLineModel) {
        item = model

        with(viewBinding) {
            headerView.isVisible = model.currentOutcome.isNotEmpty()
            headerView.setBackgroundResource(StandingImages.labelBackground(model))

            formView.setItems(model.team.lastFiveList.map { it.pointsDiff } ?: Collections.emptyList())
            changeText.text = model.rank.toString()
            goalsAgainstText.text = model.team.name
            // The logo choice depends on the remote-config flag as well as on the model.
            imageView.loadImage(StandingImages.teamLogo(model, RemoteConfigManager.isCommentsEnabled))
            trendText.text = model.points.toString()
            formText.text = model.played.toString()
            worstText.text = model.win.toString()
            positionText.text = model.draw.toString()
            goalsForText.text = model.loss.toString()
            drawsText.text =
                itemView.context.getString(StandingResIds.titleId, model.goalsFor, model.goalsAgainst)
        }
    }
}
