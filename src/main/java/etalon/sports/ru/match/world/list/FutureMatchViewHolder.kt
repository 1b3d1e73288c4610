/*
 * Row view for a match that has not started. bind stores the MatchItem, fills the team logos,
 * names and start time, and shows odds from the first betting model only when betting is
 * available. It then spaces the bottom divider to suit. Click handlers are set once in init and
 * read item when tapped, so after a recycled row is rebound they act on the new match.
 */
package etalon.sports.ru.match.world.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.betting.bindOdds
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.formatSpacedTime
import etalon.sports.ru.extension.loadImageWithPlaceholder
import etalon.sports.ru.match.DrawableIds
import etalon.sports.ru.match.databinding.ItemWorldFootballMatchFutureBinding
import etalon.sports.ru.match.other.teamIconUrl
import matches.MatchItem

internal class FutureMatchViewHolder(
    view: View,
    clickListener: (MatchItem) -> Unit,
    onClickBettingListener: (matchId: String, url: String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemWorldFootballMatchFutureBinding by viewBinding(ItemWorldFootballMatchFutureBinding::bind)

    /**
     * These convert dp to pixels for the divider's top margin: at density 2.0, 16dp gives 32px and
     * 24dp gives 48px, and toInt drops any fraction.
     */
    private val topMargin = (view.context.resources.displayMetrics.density * 16).toInt()
    private val bottomMargin = (view.context.resources.displayMetrics.density * 24).toInt()

    init {
        viewBinding.root.setOnClickListener { onItemClick(clickListener, this, it) }
        viewBinding.ltBetting.root.setOnClickListener { onBettingClick(this, onClickBettingListener, it) }
    }

    /**
     * Set by bind and read by the click handlers and by the adapter delegate when the row
     * attaches.
     */
    lateinit var item: MatchItem

    private fun onItemClick(clickListener: (MatchItem) -> Unit, holder: FutureMatchViewHolder, view: View) {
        clickListener(holder.item)
    }

    private fun onBettingClick(
        holder: FutureMatchViewHolder, onClickBettingListener: (matchId: String, url: String) -> Unit,
        view: View,
    ) {
        // With no betting models the tap does nothing.
        holder.item.bettingModels.firstOrNull()?.let {
            onClickBettingListener(it.bookmaker.url, it.bookmaker.id)
        }
    }

    fun bind(model: MatchItem) {
        item = model

        viewBinding.imgHomeTeam.loadImageWithPlaceholder(
            model.home?.let { teamIconUrl(it, RemoteConfigManager.isCommentsEnabled) }, DrawableIds.team_placeholder,
        )

        viewBinding.imgAwayTeam.loadImageWithPlaceholder(
            model.away?.let { teamIconUrl(it, RemoteConfigManager.isCommentsEnabled) }, DrawableIds.team_placeholder,
        )

        // A missing side or team leaves that name empty instead of keeping the previous row's
        // text.
        viewBinding.txtHomeTeam.text = model.home?.team?.name.orEmpty()
        viewBinding.txtAwayTeam.text = model.away?.team?.name.orEmpty()
        viewBinding.txtDate.text = model.startTime.formatSpacedTime()

        val matchItem = item.bettingModels.firstOrNull()
        // Odds need both the availability flag and at least one betting model. Otherwise the block
        // is hidden, so a recycled row drops the previous odds.
        if (model.isBettingAvailable && matchItem != null) {
            viewBinding.ltBetting.root.isVisible = true
            viewBinding.ltBetting.bindOdds(matchItem)
        } else {
            viewBinding.ltBetting.root.isVisible = false
        }

        viewBinding.bottomDivider.isVisible = model.isDividerVisible
        // This must run after the betting visibility is set, because the margin depends on it:
        // 16dp above the divider when odds show, 24dp when they are hidden. Reassigning
        // layoutParams makes the view lay out again with the new margin.
        viewBinding.bottomDivider.layoutParams =
            (viewBinding.bottomDivider.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                if (viewBinding.ltBetting.root.isVisible) setMargins(0, topMargin, 0, 0)
                else setMargins(0, bottomMargin, 0, 0)
            }
    }
}
