/*
 * Binds one canceled-match row: team logos and names, season, a localized weekday date, an
 * optional month header and an optional odds block. The row's clicks report the bound item, and
 * the odds block's clicks report the bookmaker link with the match status. `item` is set by `bind`
 * and is read both by the click handlers and by the `bettingModel` getter. The divider margin is
 * chosen from the odds block's visibility, so it is set only after that visibility is decided.
 */
package etalon.sports.ru.match.list

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding2.MatchSummaryBinding3 as ItemMatchListCanceledBinding
import etalon.sports.ru.betting.bindOdds
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.formatMonthName
import etalon.sports.ru.extension.formatWeekdayDateLocalized
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.other.MatchHelper
import matches.MatchItem
import status.MatchStatus

class CanceledMatchViewHolder(
    view: View,
    clickListener: ((MatchItem) -> Unit),
    onClickBettingListener: (String, MatchStatus) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(CanceledBindingFactory())
    /**
     * A getter, so it re-reads `item` on each access and yields the first betting model, or null
     * when the list is empty.
     */
    private val bettingModel get() = item.bettingModels.firstOrNull()
    /**
     * Converts 16dp to pixels with truncation; for example, density 2.0 gives 32 px and density
     * 2.625 gives 42 px.
     */
    private val marginSmall = (16 * view.context.resources.displayMetrics.density).toInt()
    private val marginLarge = (24 * view.context.resources.displayMetrics.density).toInt()

    /**
     * Assigned only in `bind`; a click before the first `bind` would throw
     * `UninitializedPropertyAccessException`.
     */
    lateinit var item: MatchItem

    /**
     * Binds the generated binding to the holder's existing `itemView` instead of inflating a new
     * view.
     */
    class CanceledBindingFactory : (RecyclerView.ViewHolder) -> ItemMatchListCanceledBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemMatchListCanceledBinding =
            ItemMatchListCanceledBinding.bind(viewHolder.itemView)
    }

    init {
        viewBinding.root.setOnClickListener {
            clickListener(item)
        }
        // Does nothing when the match has no betting models.
        viewBinding.includedBinding.root.setOnClickListener {
            bettingModel?.let { model -> onClickBettingListener(model.bookmaker.link, item.status) }
        }
    }

    fun bind(model: MatchItem) {
        item = model

        with(viewBinding) {
            // A missing home side passes null to `loadImage`; otherwise `MatchHelper` picks the
            // logo using the remote comments flag.
            homeLogo.loadImage(model.home?.let { MatchHelper.logoFor(it, RemoteConfigManager.isCommentsEnabled) })
            awayLogo.loadImage(model.away?.let {
                MatchHelper.logoFor(
                    it,
                    RemoteConfigManager.isCommentsEnabled
                )
            })
            labelC.text = model.home?.team?.name ?: ""
            labelA.text = model.away?.team?.name ?: ""
            labelF.text = model.season?.name ?: ""
            labelB.text = model.startTime.formatWeekdayDateLocalized()

            // The text is cleared when the header is hidden, so a recycled row keeps no stale
            // month.
            if (model.isMonthVisible) {
                labelD.visibility = VISIBLE
                labelD.text = model.startTime.formatMonthName()
            } else {
                labelD.visibility = GONE
                labelD.text = ""
            }

            // The odds block shows only when betting is enabled and at least one model exists.
            if (model.isBettingEnabled && bettingModel != null) {
                includedBinding.root.visibility = VISIBLE
                bettingModel?.let { includedBinding.bindOdds(it) }
            } else {
                includedBinding.root.visibility = GONE
            }

            dividerView.visibility = if (model.isDividerVisible) VISIBLE else GONE

            // The top gap depends on the odds visibility set just above: 16dp when odds are shown
            // and 24dp when they are hidden.
            dividerView.layoutParams = (dividerView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                if (includedBinding.root.visibility == VISIBLE) {
                    setMargins(0, marginSmall, 0, 0)
                } else {
                    setMargins(0, marginLarge, 0, 0)
                }
            }
        }
    }
}
