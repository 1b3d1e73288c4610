/*
 * Renders one postponed-match row in a RecyclerView list. The holder is built once with two
 * callbacks, and bind() then runs for each MatchItem shown, writing logos, team names, tournament,
 * date, an optional month label and an odds block into the view binding. Both click listeners read
 * the item property when clicked, so bind() must run before any click reaches the holder.
 */
package etalon.sports.ru.match.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.betting.bindOdds
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.formatMonthName
import etalon.sports.ru.extension.formatWeekdayDateLocalized
import etalon.sports.ru.extension.loadImage
import app.binding2.MatchSummaryBinding4 as ItemMatchListPostponedBinding
import etalon.sports.ru.match.list.PostponedMatchViewHolder.PostponedBindingFactory
import etalon.sports.ru.match.other.logoUrl
import matches.MatchItem
import status.MatchStatus

class PostponedMatchViewHolder(
    view: View,
    clickListener: (MatchItem) -> Unit,
    onClickBettingListener: (url: String, status: MatchStatus) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val smallMarginPx = (16 * view.context.resources.displayMetrics.density).toInt()
    private val largeMarginPx = (24 * view.context.resources.displayMetrics.density).toInt()

    private val binding: ItemMatchListPostponedBinding by viewBinding(PostponedBindingFactory())

    lateinit var item: MatchItem
    /**
     * Read again from the current item each time, so it follows rebinding; only the first betting
     * model is ever used.
     */
    private val bettingModel get() = item.bettingModels.firstOrNull()

    init {
        // Listeners are set once, but they read item when clicked, so a recycled holder reports
        // the match bound most recently.
        binding.root.setOnClickListener { clickListener(item) }

        binding.includeInfo.root.setOnClickListener {
            bettingModel?.let { onClickBettingListener(it.bookmaker.url, item.status) }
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
            textThree.text = item.homeSide?.team?.name ?: ""
            textOne.text = item.awaySide?.team?.name ?: ""
            textSix.text = item.tournamentSeason?.name ?: ""
            textTwo.text = item.date.formatWeekdayDateLocalized()
            if (item.showMonth) {
                textFour.isVisible = true
                textFour.text = item.date.formatMonthName()
            } else {
                textFour.isVisible = false
                // Text is cleared as well as hidden, so a recycled row keeps no stale month.
                textFour.text = ""
            }
            // An empty bettingModels list hides the block even when hasBetting is true, which
            // keeps the !! below from failing.
            if (!item.hasBetting || bettingModel == null) {
                includeInfo.root.isVisible = false
            } else {
                includeInfo.root.isVisible = true
                includeInfo.bindOdds(bettingModel!!)
            }
            divider.visibility = if (item.showBottomDivider) View.VISIBLE else View.GONE
            // The margin must be set after the odds block's visibility above: 16dp when odds are
            // shown, 24dp when they are hidden.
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
     * Lets the viewBinding delegate bind to this holder's itemView.
     */
    class PostponedBindingFactory : (RecyclerView.ViewHolder) -> ItemMatchListPostponedBinding {
        override fun invoke(view: RecyclerView.ViewHolder): ItemMatchListPostponedBinding =
            ItemMatchListPostponedBinding.bind(view.itemView)
    }
}
