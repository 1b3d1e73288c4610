/*
 * Shows one cancelled match: team logos and names, an optional betting odds block, and a bottom
 * divider whose top margin depends on that block. The click handlers set in init read the item
 * field when tapped, so they act on whatever match bind stored last; bind must run before any
 * click.
 */
package etalon.sports.ru.match.world.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.betting.bindOdds
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.loadImageWithPlaceholder
import etalon.sports.ru.match.DrawableIds
import etalon.sports.ru.match.databinding.ItemWorldFootballMatchCanceledBinding
import etalon.sports.ru.match.other.MatchHelper
import matches.MatchItem

class CanceledMatchViewHolder(
    view: View,
    clickListener: (MatchItem) -> Unit,
    onClickBettingListener: (String, String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemWorldFootballMatchCanceledBinding::bind)
    /**
     * Pixel sizes come from dp and are truncated: at density 2.625, 16 gives 42 and 24 gives 63.
     */
    private val sixteenDp: Int = (16 * view.context.resources.displayMetrics.density).toInt()
    private val twentyFourDp: Int = (24 * view.context.resources.displayMetrics.density).toInt()

    /**
     * Set by bind and read by the click handlers and by the adapter delegate when the row is
     * attached.
     */
    lateinit var item: MatchItem

    init {
        viewBinding.root.setOnClickListener {
            clickListener.invoke(item)
        }

        viewBinding.ltBetting.root.setOnClickListener {
            // Does nothing when the match has no betting entries; otherwise the first entry's
            // bookmaker url and id go to the callback.
            item.bettings.firstOrNull()?.let {
                onClickBettingListener.invoke(it.bookmaker.url, it.bookmaker.id)
            }
        }
    }

    fun bind(model: MatchItem) {
        item = model
        val bettingModel = model.bettings.firstOrNull()

        with(viewBinding) {
            imgHomeTeam.loadImageWithPlaceholder(
                model.homeSide?.let { MatchHelper.logoUrl(it, RemoteConfigManager.isCommentsEnabled) },
                DrawableIds.placeholder
            )
            imgAwayTeam.loadImageWithPlaceholder(
                model.awaySide?.let { MatchHelper.logoUrl(it, RemoteConfigManager.isCommentsEnabled) },
                DrawableIds.placeholder
            )

            subtitleView.text = model.homeSide?.team?.name.orEmpty()
            titleView.text = model.awaySide?.team?.name.orEmpty()

            // The block shows only when the match is flagged for betting and also has at least one
            // entry.
            if (model.hasBetting && bettingModel != null) {
                ltBetting.root.visibility = View.VISIBLE
                ltBetting.bindOdds(bettingModel)
            } else {
                ltBetting.root.visibility = View.GONE
            }

            bottomDivider.isVisible = model.showDivider
            // The divider's top margin is smaller while the betting block is shown
            val params = bottomDivider.layoutParams as? ConstraintLayout.LayoutParams
            // The visibility check below reads the value set just above, so it must stay after
            // that branch: a shown block gives 16dp and a hidden one gives 24dp.
            if (params != null) {
                if (ltBetting.root.visibility == View.VISIBLE) {
                    params.setMargins(0, sixteenDp, 0, 0)
                } else {
                    params.setMargins(0, twentyFourDp, 0, 0)
                }
            }
            bottomDivider.layoutParams = params
        }
    }

}
