/*
 * Renders a match row: logos, team names, tournament, weekday time, day-month date, an optional
 * month header, an odds block and a divider. The odds block uses the item's first betting entry.
 * Click listeners are set once in init and read item at click time, so they act on whichever match
 * was bound last. The divider margin reads the odds block's visibility, so it has to be set after
 * that visibility in bind.
 */
package etalon.sports.ru.match.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.betting.bindOdds
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.formatDayMonthLocalized
import etalon.sports.ru.extension.formatMonthName
import etalon.sports.ru.extension.formatWeekdayTime
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.other.MatchHelper
import matches.MatchItem
import app.binding2.MatchTeamBinding
import status.MatchStatus

class FutureMatchViewHolder(
    view: View,
    clickListener: (MatchItem) -> Unit,
    onClickBettingListener: (url: String, status: MatchStatus) -> Unit,
) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding { MatchTeamBinding.bind(it.itemView) }
    lateinit var item: MatchItem
    private val binding get() = viewBinding

    /**
     * These convert dp to pixels and truncate the result; at density 2.0 they give 32 px and 48
     * px.
     */
    private val topMargin = (view.context.resources.displayMetrics.density * 16).toInt()
    private val bottomMargin = (view.context.resources.displayMetrics.density * 24).toInt()

    /**
     * Read from the bound item on each access, which must come after item is assigned in bind.
     */
    private val bettingModel get() = item.bettings.firstOrNull()

    /**
     * The listeners are created once per holder, while item changes on each bind.
     */
    init {
        binding.root.setOnClickListener {
            clickListener(item)
        }
        binding.includedBinding.root.setOnClickListener {
            // Tapping the odds block does nothing when the item has no betting entries.
            bettingModel?.let { model ->
                onClickBettingListener(model.bookmaker.link, item.status)
            }
        }
    }

    fun bind(model: MatchItem) {
        item = model
        binding.apply {
            // The home side goes to rightIcon and statTextA, and the away side goes to leftIcon
            // and nameText.
            rightIcon.loadImage(model.homeSide?.let { MatchHelper.logoUrl(it, RemoteConfigManager.isCommentsEnabled) })
            leftIcon.loadImage(model.awaySide?.let { MatchHelper.logoUrl(it, RemoteConfigManager.isCommentsEnabled) })
            statTextA.text = model.homeSide?.team?.name ?: ""
            nameText.text = model.awaySide?.team?.name ?: ""
            statTextD.text = model.tournamentSeason?.name ?: ""
            statTextC.text = model.date.formatWeekdayTime()

            leagueText.text = model.date.formatDayMonthLocalized()

            if (model.showMonth) {
                statTextB.isVisible = true
                statTextB.text = model.date.formatMonthName()
            } else {
                statTextB.isVisible = false
                statTextB.text = ""
            }

            // The block shows only when betting is allowed and at least one entry exists. Because
            // item was assigned above, bettingModel is non-null inside this branch.
            if (model.showBetting && bettingModel != null) {
                includedBinding.root.visibility = View.VISIBLE
                includedBinding.bindOdds(bettingModel!!)
            } else {
                includedBinding.root.visibility = View.GONE
            }

            dividerView.isVisible = model.showBottomDivider

            // The divider sits closer when the betting block is shown
            dividerView.layoutParams = (dividerView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Example: with the odds block visible the divider top margin is 16 dp; when the
                // block is gone it is 24 dp.
                if (includedBinding.root.isVisible) {
                    setMargins(0, topMargin, 0, 0)
                } else {
                    setMargins(0, bottomMargin, 0, 0)
                }
            }
        }
    }
}
