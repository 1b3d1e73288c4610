/*
 * Renders one finished-match row: final score, an optional penalty-shootout score, team logos and
 * names, tournament, date, an optional month label and an odds block. The holder is created once
 * with two callbacks, and init wires clicks that read the item property when tapped. bind() stores
 * the new MatchItem and overwrites every view, so a recycled holder keeps nothing from its
 * previous match. The divider margin depends on the odds block's visibility, set earlier in the
 * same bind() call.
 */
package etalon.sports.ru.match.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.betting.bindOdds
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.formatMonthName
import etalon.sports.ru.extension.formatWeekdayDateLocalized
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.MatchStrings
import app.binding2.MatchEventBinding as ItemMatchListResultBinding
import etalon.sports.ru.match.list.ResultMatchViewHolder.ResultBindingFactory
import etalon.sports.ru.match.other.logoUrl
import matches.MatchItem
import status.MatchStatus

class ResultMatchViewHolder(
    view: View,
    clickListener: (MatchItem) -> Unit,
    onClickBettingListener: (url: String, status: MatchStatus) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Dp converted to pixels once; at density 3.0 these give 48 px and 72 px.
     */
    private val smallMarginPx = (16 * view.context.resources.displayMetrics.density).toInt()
    private val largeMarginPx = (24 * view.context.resources.displayMetrics.density).toInt()

    private val binding: ItemMatchListResultBinding by viewBinding(ResultBindingFactory())

    lateinit var item: MatchItem
    /**
     * Read again from the current item on each access; only the first betting model counts.
     */
    private val bettingModel get() = item.bettingModels.firstOrNull()

    init {
        // Clicks read item at tap time, so bind() must have run first.
        binding.root.setOnClickListener { clickListener(item) }

        binding.includeInfo.root.setOnClickListener {
            bettingModel?.let {
                onClickBettingListener(
                    it.bookmaker.url,
                    item.status
                )
            }
        }
    }

    fun bind(model: MatchItem) {

        item = model

        with(binding) {
            iconTwo.loadImage(
                item.homeSide?.let {
                    it.logoUrl(
                        showThirdLogo = RemoteConfigManager.isCommentsEnabled
                    )
                }
            )
            iconOne.loadImage(
                item.awaySide?.let {
                    it.logoUrl(
                        showThirdLogo = RemoteConfigManager.isCommentsEnabled
                    )
                }
            )
            // A missing side counts as 0 goals, so a match with no home side and 2 away goals is
            // formatted with 0 and 2.
            leagueThree.text = this.root.context.getString(
                MatchStrings.match_goal_score_result,
                item.homeSide?.goals ?: 0,
                item.awaySide?.goals ?: 0
            )
            textTwo.text = item.homeSide?.team?.name ?: ""
            textOne.text = item.awaySide?.team?.name ?: ""
            textFive.text = item.tournamentSeason?.name ?: ""
            textFour.text = item.date.formatWeekdayDateLocalized()
            // Hidden and cleared when false, so a recycled row shows no stale month.
            if (item.showMonth) {
                textThree.isVisible = true
                textThree.text = item.date.formatMonthName()
            } else {
                textThree.isVisible = false
                textThree.text = ""
            }

            // Penalty digits show only when both sides exist and at least one penaltyScore is
            // above 0: scores 4 and 3 show "4" and "3", while 0 and 0 hide both views. When the
            // helper returns null, the elvis branch hides them too.
            applyIfBothNonNull(item.homeSide, item.awaySide) { home, away ->
                if ((home.penaltyScore > 0 || away.penaltyScore > 0)) {
                    setPenaltyVisible(true)
                    leagueTwo.text = home.penaltyScore.toString()
                    leagueOne.text = away.penaltyScore.toString()
                } else {
                    setPenaltyVisible(false)
                }
            } ?: setPenaltyVisible(false)
            // The null check on bettingModel keeps the !! below from failing when bettingModels is
            // empty.
            if (!item.hasBetting || bettingModel == null) {
                includeInfo.root.isVisible = false
            } else {
                includeInfo.root.isVisible = true
                includeInfo.bindOdds(bettingModel!!)
            }
            divider.visibility = if (item.showBottomDivider) View.VISIBLE else View.GONE
            // Set after the odds block's visibility above: 16dp top margin when odds are shown,
            // 24dp when they are hidden.
            divider.layoutParams = (divider.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                if (includeInfo.root.visibility == View.VISIBLE) {
                    setMargins(0, smallMarginPx, 0, 0)
                } else {
                    setMargins(0, largeMarginPx, 0, 0)
                }
            }
        }
    }

    /**
     * Keeps the two penalty views shown or hidden together.
     */
    private fun setPenaltyVisible(visible: Boolean) {
        binding.leagueTwo.isVisible = visible
        binding.leagueOne.isVisible = visible
    }

    /**
     * Lets the viewBinding delegate bind to this holder's itemView.
     */
    class ResultBindingFactory : (RecyclerView.ViewHolder) -> ItemMatchListResultBinding {
        override fun invoke(view: RecyclerView.ViewHolder): ItemMatchListResultBinding =
            ItemMatchListResultBinding.bind(view.itemView)
    }
}
