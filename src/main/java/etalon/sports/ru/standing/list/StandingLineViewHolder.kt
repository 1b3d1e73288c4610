/*
 * Binds one ordinary standings row. The constructor wires a click handler that reports whichever
 * model bind last stored, so bind must run before the row can be tapped. Each bind sets every view
 * from the model, which matters because holders are reused across rows.
 */
package etalon.sports.ru.standing.list

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.isEven
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.standing.StandingDrawable
import etalon.sports.ru.standing.StandingResIds
import ui.binding.FormRowBinding
import etalon.sports.ru.standing.model.TeamStandingLineModel
import java.util.Collections
import mapper.StandingImages

class StandingLineViewHolder(view: View, clickListener: (TeamStandingLineModel) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding: FormRowBinding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
        FormRowBinding.bind(viewHolder.itemView)
    }
    /**
     * Set on each bind and read only by the click handler.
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
            // The parity of the adapter position picks the stripe, so a header or other non-team
            // items before a row change which shade it gets.
            if (adapterPosition.isEven) {
                contentLayout.setBackgroundResource(StandingDrawable.rowBackgroundEven)
            } else {
                contentLayout.setBackgroundResource(StandingDrawable.rowBackgroundOdd)
            }

            // The label is shown only when currentOutcome is non-empty, but its background is set
            // either way.
            headerView.isVisible = model.currentOutcome.isNotEmpty()
            headerView.setBackgroundResource(StandingImages.labelBackground(model))

            // The form strip gets the points difference of each entry in lastFiveList, in list
            // order.
            formView.setItems(model.team.lastFiveList.map { it.pointsDiff } ?: Collections.emptyList())
            changeText.text = model.rank.toString()
            goalsAgainstText.text = model.team.name
            imageView.loadImage(StandingImages.teamLogo(model, RemoteConfigManager.isCommentsEnabled))
            // Show the team logo in grayscale.
            imageView.setColorFilter(ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }))
            trendText.text = model.points.toString()
            formText.text = model.played.toString()
            worstText.text = model.win.toString()
            positionText.text = model.draw.toString()
            goalsForText.text = model.loss.toString()
            // Goals for and goals against are formatted into one string resource, in that order.
            drawsText.text =
                itemView.context.getString(StandingResIds.titleId, model.goalsFor, model.goalsAgainst)
        }
    }
}
