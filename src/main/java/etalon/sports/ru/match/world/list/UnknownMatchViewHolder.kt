/*
 * Fills a row for a match with unknown status: both team logos and names, the season name, a
 * localized weekday date, an optional month heading and a bottom divider. All of this comes from
 * the MatchItem passed to bind. Each call rewrites every view, so a recycled row shows nothing
 * from its previous match.
 */
package etalon.sports.ru.match.world.list

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.formatMonthName
import etalon.sports.ru.extension.formatWeekdayDateLocalized
import etalon.sports.ru.extension.loadImageWithPlaceholder
import etalon.sports.ru.match.DrawableIds
import etalon.sports.ru.match.databinding.ItemMatchListUnknownBinding
import etalon.sports.ru.match.other.MatchHelper
import matches.MatchItem

class UnknownMatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchListUnknownBinding::bind)

    private var model: MatchItem? = null

    fun bind(model: MatchItem) {
        this.model = model

        with(viewBinding) {
            // A missing side yields a null url. The logo url also depends on the remote comments
            // flag.
            imgHomeTeam.loadImageWithPlaceholder(
                model.homeSide?.let { MatchHelper.logoUrl(it, RemoteConfigManager.isCommentsEnabled) },
                DrawableIds.placeholder
            )
            imgAwayTeam.loadImageWithPlaceholder(
                model.awaySide?.let { MatchHelper.logoUrl(it, RemoteConfigManager.isCommentsEnabled) },
                DrawableIds.placeholder
            )

            score.text = model.homeSide?.team?.name.orEmpty()
            title.text = model.awaySide?.team?.name.orEmpty()
            venue.text = model.season?.name.orEmpty()

            subtitle.text = model.date.formatWeekdayDateLocalized()

            // The text is cleared as well as hidden, so a recycled row never keeps an earlier
            // month.
            if (model.showMonth) {
                txtMonth.visibility = View.VISIBLE
                txtMonth.text = model.date.formatMonthName()
            } else {
                txtMonth.visibility = View.GONE
                txtMonth.text = ""
            }

            bottomDivider.isVisible = model.showDivider
        }
    }

}
