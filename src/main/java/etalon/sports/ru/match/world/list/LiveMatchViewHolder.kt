/*
 * Row view for a match in progress. bind stores the MatchItem and fills the logos, names, score,
 * minute with a progress background, penalty counts and odds, then spaces the bottom divider. The
 * penalty, betting and divider views are shown or hidden on every bind, so a recycled row does not
 * keep the previous match's state there. Click handlers are set once in init and read item when
 * tapped.
 */
package etalon.sports.ru.match.world.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.betting.bindOdds
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.loadImageWithPlaceholder
import etalon.sports.ru.match.DrawableIds
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.databinding.ItemWorldFootballMatchLiveBinding
import etalon.sports.ru.match.other.teamIconUrl
import matches.MatchItem

internal class LiveMatchViewHolder(
    view: View,
    onMatchListener: (MatchItem) -> Unit,
    onClickBettingListener: (matchId: String, url: String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemWorldFootballMatchLiveBinding by viewBinding(ItemWorldFootballMatchLiveBinding::bind)

    /**
     * Pixel values of 16dp and 24dp for the divider's top margin, for example 32 and 48 at density
     * 2.0.
     */
    private val topMargin = (view.context.resources.displayMetrics.density * 16).toInt()
    private val bottomMargin = (view.context.resources.displayMetrics.density * 24).toInt()

    init {
        viewBinding.root.setOnClickListener { onItemClick(onMatchListener, this, it) }
        viewBinding.ltBetting.root.setOnClickListener { onBettingClick(this, onClickBettingListener, it) }
    }

    /**
     * Assigned in bind. The click handlers and LiveMatchAdapterDelegate's attach hook read it, so
     * a bind must have run first.
     */
    lateinit var item: MatchItem

    private fun onItemClick(onMatchListener: (MatchItem) -> Unit, holder: LiveMatchViewHolder, view: View) {
        onMatchListener(holder.item)
    }

    private fun onBettingClick(
        holder: LiveMatchViewHolder, onClickBettingListener: (matchId: String, url: String) -> Unit,
        view: View,
    ) {
        holder.item.bettingModels.firstOrNull()?.let {
            onClickBettingListener(it.bookmaker.url, it.bookmaker.id)
        }
    }

    /**
     * The penalty texts for both sides are always shown or hidden together.
     */
    private fun applyPenaltyVisibility(visible: Boolean) {
        viewBinding.txtHomePenalty.isVisible = visible
        viewBinding.txtAwayPenalty.isVisible = visible
    }

    fun bind(model: MatchItem) {
        item = model
        val matchItem = item.bettingModels.firstOrNull()

        viewBinding.imgHomeTeam.loadImageWithPlaceholder(
            model.home?.let { teamIconUrl(it, RemoteConfigManager.isCommentsEnabled) }, DrawableIds.team_placeholder,
        )

        viewBinding.imgAwayTeam.loadImageWithPlaceholder(
            model.away?.let { teamIconUrl(it, RemoteConfigManager.isCommentsEnabled) }, DrawableIds.team_placeholder,
        )

        viewBinding.txtHomeTeam.text = model.home?.team?.name.orEmpty()
        viewBinding.txtAwayTeam.text = model.away?.team?.name.orEmpty()
        // A missing side counts as a score of 0 in the formatted string.
        viewBinding.txtScore.text = viewBinding.root.context.getString(
            MatchStrings.match_score, model.home?.score ?: 0, model.away?.score ?: 0,
        )

        // The minute is parsed from penalty. If it is not a whole number, the time text and
        // background are not touched in this bind.
        model.penalty.toIntOrNull()?.let { minutes ->
            viewBinding.txtTime.text = viewBinding.root.context.getString(MatchStrings.match_minute, minutes)
            // the drawable level shows how much of the 90 minutes has passed
            viewBinding.ltTime.background =
                ContextCompat.getDrawable(viewBinding.root.context, DrawableIds.match_progress)?.apply {
                    // Integer scaling into the drawable's 0–10000 level range: minute 45 gives
                    // 450000/90 = 5000, and minute 1 gives 111.
                    level = minutes * 10_000 / 90
                }
        }

        // Penalty counts show when either side has more than zero, so 0 and 3 shows both texts.
        // The elvis branch hides them when applyIfBothNonNull yields null.
        applyIfBothNonNull(model.home, model.away) { home, away ->
            when {
                home.penalties <= 0 && away.penalties <= 0 -> applyPenaltyVisibility(false)

                else -> {
                    applyPenaltyVisibility(true)
                    viewBinding.txtHomePenalty.text = home.penalties.toString()
                    viewBinding.txtAwayPenalty.text = away.penalties.toString()
                }
            }
        } ?: applyPenaltyVisibility(false)

        // Odds need the availability flag and a first betting model. Otherwise the block is
        // hidden.
        if (model.isBettingAvailable && matchItem != null) {
            viewBinding.ltBetting.root.isVisible = true
            viewBinding.ltBetting.bindOdds(matchItem)
        } else {
            viewBinding.ltBetting.root.isVisible = false
        }

        viewBinding.bottomDivider.isVisible = model.isDividerVisible
        // This comes after the betting visibility is decided, because the divider gets 16dp above
        // it when odds show and 24dp when they are hidden. Reassigning layoutParams lays the view
        // out again.
        viewBinding.bottomDivider.layoutParams =
            (viewBinding.bottomDivider.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                if (viewBinding.ltBetting.root.isVisible) setMargins(0, topMargin, 0, 0)
                else setMargins(0, bottomMargin, 0, 0)
            }
    }

    companion object
}
