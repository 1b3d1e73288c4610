/*
 * Binds one match of a tour as a row with both team names and a central label whose background and
 * text depend on the match status.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.formatYearLocalized
import etalon.sports.ru.match.DrawableIds
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.databinding.ItemMatchSummaryTourBinding
import status.MatchStatus
import tour.TourMatch

class TourSummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemMatchSummaryTourBinding::bind)

    // подписи к командам
    // общая подпись для чиселок
    fun bind(entity: TourMatch) {
        with(viewBinding) {
            // A missing side, team or name gives an empty string instead of null.
            secondText.text = entity.home?.team?.name.orEmpty()
            firstText.text = entity.away?.team?.name.orEmpty()

            // LIVE gets its own background, and RESULT and every other status share the plain one,
            // so the background and the text below follow different splits.
            if (entity.status == MatchStatus.LIVE) {
                leagueText.setBackgroundResource(DrawableIds.bgScoreLive)
            } else {
                leagueText.setBackgroundResource(DrawableIds.bgScore)
            }

            leagueText.text = with(entity) {
                // LIVE and RESULT show the score pair, for example home 2 and away 1 filled into
                // scoreFormat, and any other status shows the start time instead.
                when (status) {
                    MatchStatus.LIVE,
                    MatchStatus.RESULT -> root.context.getString(
                        MatchStrings.scoreFormat,
                        home?.score,
                        away?.score
                    )
                    else -> startTime.formatYearLocalized()
                }
            }
        }
    }
}
