/*
 * Fills one standings row from a TeamStandingLineModel: its texts, logo, outcome marker, and the
 * background and text colors that depend on the team. Because holders are recycled, bind sets each
 * of these on every call, so nothing from a previously bound row carries over.
 */
package etalon.sports.ru.standing.tournament.home

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.getColorCompat
import etalon.sports.ru.extension.isEven
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.standing.StandingDrawable
import etalon.sports.ru.standing.StandingResIds
import etalon.sports.ru.standing.model.TeamStandingLineModel
import resources.ColorIds
import ui.binding.HeaderBinding
import mapper.StandingImages

class TeamStandingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding<RecyclerView.ViewHolder, HeaderBinding> { HeaderBinding.bind(it.itemView) }

    /**
     * The two groups are recolored separately. Highlighted rows give both groups one color, while
     * default rows use the primary color for positionViews and the secondary color for statViews.
     */
    private val statViews = listOf(binding.valueText, binding.labelText)

    private val positionViews = listOf(
        binding.noteText,
        binding.footerText,
        binding.subValueText
    )

    fun bind(mainTeamId: String?, model: TeamStandingLineModel) {
        binding.noteText.text = model.rank.toString()
        binding.footerText.text = model.team.name
        binding.subValueText.text = model.points.toString()
        // The label comes from a string resource formatted with goals for and goals against as its
        // two arguments.
        binding.labelText.text = with(binding) {
            root.context.getString(
                StandingResIds.titleId,
                model.goalsFor,
                model.goalsAgainst
            )
        }
        binding.valueText.text = model.played.toString()
        binding.iconView.loadImage(
            StandingImages.logoUrl(
                model,
                RemoteConfigManager.isCommentsEnabled
            )
        )
        // The divider is shown only when currentOutcome has content, but its background is set in
        // every case.
        binding.dividerView.isVisible = model.currentOutcome.isNotEmpty()

        binding.dividerView.setBackgroundResource(StandingImages.labelBackground(model))

        // Branch order matters: the fixed team id is checked before mainTeamId, so that team gets
        // the accent background even when it also matches mainTeamId.
        when {
            model.team.id == "borussia_dortmund" -> {
                binding.root.applyHighlightColors()
                binding.contentLayout.setBackgroundResource(ColorIds.accent)
            }
            model.team.id == mainTeamId -> {
                binding.root.applyHighlightColors()
                binding.contentLayout.setBackgroundResource(StandingDrawable.highlightBackground)
            }
            else -> {
                binding.root.applyDefaultColors()
                // Other rows alternate backgrounds by adapterPosition.isEven, so the stripe
                // follows list position rather than rank.
                if (adapterPosition.isEven) {
                    binding.contentLayout.setBackgroundResource(StandingDrawable.evenRowBackground)
                } else {
                    binding.contentLayout.setBackgroundResource(StandingDrawable.oddRowBackground)
                }
            }
        }
    }

    private fun View.applyDefaultColors() {
        val color = getColorCompat(ColorIds.textPrimary)
        positionViews.forEach { it.setTextColor(color) }
        statViews.forEach { it.setTextColor(getColorCompat(ColorIds.textSecondary)) }
    }

    private fun View.applyHighlightColors() {
        val color = getColorCompat(StandingDrawable.highlightText)
        positionViews.forEach { it.setTextColor(color) }
        statViews.forEach { it.setTextColor(color) }
    }

}
