package etalon.sports.ru.standing.list

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.f_2
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.isEven
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.standing.StandingDrawable
import etalon.sports.ru.standing.StandingResIds
import etalon.sports.ru.standing.databinding.ItemStandingListBinding
import etalon.sports.ru.standing.model.TeamStandingLineModel
import java.util.Collections
import mapper.StandingImages

class StandingLineViewHolder(view: View, clickListener: (TeamStandingLineModel) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemStandingListBinding by f_2 { viewHolder: RecyclerView.ViewHolder ->
        ItemStandingListBinding.bind(viewHolder.itemView)
    }
    /**
     * A click before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var item: TeamStandingLineModel

    init {
        // Set once, but it reads the current item, so a recycled holder reports the latest bound
        // model.
        viewBinding.root.setOnClickListener {
            clickListener(item)
        }
    }

    fun bind(model: TeamStandingLineModel) {
        item = model

        with(viewBinding) {
            if (l().isEven) {
                contentLayout.setBackgroundResource(StandingDrawable.rowBackgroundEven)
            } else {
                contentLayout.setBackgroundResource(StandingDrawable.rowBackgroundOdd)
            }

            // The label background is set even when the label is hidden.
            label.isVisible = model.currentOutcome.isNotEmpty()
            label.setBackgroundResource(StandingImages.labelBackground(model))

            // A null lastResults gives an empty form strip rather than keeping the previous row's
            // results.
            formView.setItems(model.team.lastResults?.map { it.pointsDiff } ?: Collections.emptyList())
            changeText.text = model.rank.toString()
            goalsAgainstText.text = model.team.name
            // Only this holder applies the grayscale filter, so the TeamViewHolder row keeps its
            // logo in color. The filter is reapplied on every bind.
            imgTeam.loadImage(StandingImages.teamLogo(model, RemoteConfigManager.isCommentsEnabled))
            // Show the team logo in grayscale.
            imgTeam.setColorFilter(ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }))
            trendText.text = model.points.toString()
            formText.text = model.played.toString()
            worstText.text = model.win.toString()
            positionText.text = model.draw.toString()
            goalsForText.text = model.loss.toString()
            // titleId is formatted with goalsFor first and goalsAgainst second.
            drawsText.text =
                itemView.context.getString(StandingResIds.titleId, model.goalsFor, model.goalsAgainst)
        }
    }
}
