/*
 * Fills one head-to-head row from a HeadToHeadListModel: both team logos, the score, optional
 * penalty counts and the tournament caption. bind stores the model in a public field that
 * HeadToHeadDelegate reads on attach to check isLast.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemHeadToHeadListBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.other.MatchHelper

/**
 * Holder для элемента списка "ОЧНЫЕ ВСТРЕЧИ".
 */
class HeadToHeadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemHeadToHeadListBinding by viewBinding { viewHolder ->
        ItemHeadToHeadListBinding.bind(viewHolder.itemView)
    }
    /**
     * Public so HeadToHeadDelegate can read isLast, and set only in bind, so reading it before the
     * first bind throws.
     */
    lateinit var model: HeadToHeadListModel

    fun bind(model: HeadToHeadListModel) {
        this.model = model

        viewBinding.imgHomeLogo.loadImage(model.teamHome?.let { MatchHelper.teamLogoUrl(it, RemoteConfigManager.isCommentsEnabled) })
        viewBinding.imgAwayLogo.loadImage(model.teamAway?.let { MatchHelper.teamLogoUrl(it,RemoteConfigManager.isCommentsEnabled) })


        viewBinding.txtScore.text =
            viewBinding.root.context.getString(MatchStrings.SCORE, model.scoreHome, model.scoreAway)

        // Penalties are shown when either side has a positive count, so 0 and 3 displays "0" and
        // "3". When both counts are zero or below, the penalty views are hidden and keep their old
        // text.
        if (model.penaltyHome <= 0 && model.penaltyAway <= 0) {
            setPenaltyVisibility(true)
        } else {
            setPenaltyVisibility(false)
            viewBinding.txtHomePenalty.text = model.penaltyHome.toString()
            viewBinding.txtAwayPenalty.text = model.penaltyAway.toString()
        }

        viewBinding.captionText.text = model.tournament
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the penalty views, so the row's layout stays
     * the same with or without penalties.
     */
    private fun setPenaltyVisibility(isHidden: Boolean) = with(viewBinding) {
        txtHomePenalty.visibility = if (isHidden) View.INVISIBLE else View.VISIBLE
        txtAwayPenalty.visibility = if (isHidden) View.INVISIBLE else View.VISIBLE
    }
}
