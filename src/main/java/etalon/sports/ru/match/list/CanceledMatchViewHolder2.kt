/*
 * Fills one match summary row from a MatchItem: both team logos and names, the tournament season
 * name, a localized weekday date, an optional month header and a bottom divider. Each call to bind
 * rewrites every view it touches, so a recycled row never keeps values from the match it showed
 * before.
 */
package etalon.sports.ru.match.list

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.formatMonthName
import etalon.sports.ru.extension.formatWeekdayDateLocalized
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.other.MatchHelper
import matches.MatchItem
import app.binding2.MatchSummaryBinding3

class CanceledMatchViewHolder2(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * The binding is built from itemView on first access through the view binding delegate, and
     * the binding getter only forwards to it.
     */
    private val viewBinding by viewBinding { MatchSummaryBinding3.bind(it.itemView) }
    private var item: MatchItem? = null
    private val binding get() = viewBinding

    fun bind(model: MatchItem) {
        item = model
        binding.apply {
            // A logo URL is built only when that side exists; otherwise loadImage receives null.
            homeLogo.loadImage(model.homeSide?.let { MatchHelper.logoUrl(it, RemoteConfigManager.isCommentsEnabled) })
            awayLogo.loadImage(model.awaySide?.let { MatchHelper.logoUrl(it, RemoteConfigManager.isCommentsEnabled) })
            // Missing team or season names become empty strings, so a recycled row drops the old
            // text.
            labelC.text = model.homeSide?.team?.name ?: ""
            labelA.text = model.awaySide?.team?.name ?: ""
            labelF.text = model.tournamentSeason?.name ?: ""
            labelB.text = model.date.formatWeekdayDateLocalized()

            // Both branches set visibility and text, because a reused holder may still show the
            // month of an earlier item.
            if (model.showMonth) {
                labelD.isVisible = true
                labelD.text = model.date.formatMonthName()
            } else {
                labelD.isVisible = false
                labelD.text = ""
            }
            dividerView.isVisible = model.showBottomDivider
        }
    }
}
