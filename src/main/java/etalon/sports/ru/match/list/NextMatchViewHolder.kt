/*
 * Binds one upcoming-match row: logos, team names, the spaced start time, the season and a
 * localized weekday date. The root click reports the item, the `frame` click calls the discuss
 * callback, and the odds block click reports the bookmaker link with the status. `item` is set in
 * `bind` and is read by the handlers and the `bettingModel` getter. The divider margin is chosen
 * after the odds visibility is set.
 */
package etalon.sports.ru.match.list

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding2.MatchDetailBinding4 as ItemMatchListNextBinding
import etalon.sports.ru.betting.bindOdds
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.formatSpacedTime
import etalon.sports.ru.extension.formatWeekdayDateLocalized
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.other.MatchHelper
import matches.MatchItem
import status.MatchStatus

class NextMatchViewHolder(
    view: View,
    clickListener: ((MatchItem) -> Unit),
    onDiscussListener: () -> Unit,
    onClickBettingListener: (String, MatchStatus) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(NextBindingFactory())
    /**
     * Re-reads `item` on each access and takes the first betting model, or null when there are
     * none.
     */
    private val bettingModel get() = item.bettingModels.firstOrNull()
    /**
     * Truncated pixel sizes of 16dp and 24dp; for example, density 3.0 gives 48 px and 72 px.
     */
    private val marginSmall = (16 * view.context.resources.displayMetrics.density).toInt()
    private val marginLarge = (24 * view.context.resources.displayMetrics.density).toInt()

    /**
     * Assigned in `bind`; the click handlers throw if they run before the first `bind`.
     */
    lateinit var item: MatchItem

    class NextBindingFactory : (RecyclerView.ViewHolder) -> ItemMatchListNextBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemMatchListNextBinding =
            ItemMatchListNextBinding.bind(viewHolder.itemView)
    }

    init {
        viewBinding.root.setOnClickListener {
            clickListener(item)
        }
        // The discuss callback receives no match data.
        viewBinding.frame.setOnClickListener {
            onDiscussListener()
        }
        viewBinding.includeInfo.root.setOnClickListener {
            // Does nothing when the match has no betting models.
            bettingModel?.let { model -> onClickBettingListener(model.bookmaker.link, item.status) }
        }
    }

    fun bind(model: MatchItem) {
        item = model
        with(viewBinding) {
            iconTwo.loadImage(model.home?.let { MatchHelper.logoFor(it, RemoteConfigManager.isCommentsEnabled) })
            iconOne.loadImage(model.away?.let { MatchHelper.logoFor(it, RemoteConfigManager.isCommentsEnabled) })
            textThree.text = model.home?.team?.name ?: ""
            textOne.text = model.away?.team?.name ?: ""
            leagueText.text = model.startTime.formatSpacedTime()
            textFive.text = model.season?.name
            textTwo.text = model.startTime.formatWeekdayDateLocalized()
            // Sets the background drawable's level to 5000, the midpoint of the 0–10000 `Drawable`
            // level range; the visible effect depends on the drawable type.
            frame.background.level = 5000

            // Requires both the flag and an existing model; otherwise the odds block is hidden.
            if (model.isBettingEnabled && bettingModel != null) {
                includeInfo.root.visibility = VISIBLE
                bettingModel?.let { includeInfo.bindOdds(it) }
            } else {
                includeInfo.root.visibility = GONE
            }

            divider.visibility = if (model.isDividerVisible) VISIBLE else GONE

            // A 16dp top margin is used when odds are visible and 24dp when they are hidden; this
            // must follow the visibility step above.
            divider.layoutParams = (divider.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                if (includeInfo.root.visibility == VISIBLE) {
                    setMargins(0, marginSmall, 0, 0)
                } else {
                    setMargins(0, marginLarge, 0, 0)
                }
            }
        }
    }

    companion object
}
