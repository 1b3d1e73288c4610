/*
 * Claims teaser models whose status is LIVE and shows them with a MatchBigTeaserHolder built from
 * the live teaser layout, passing it the teaser click callback. Teasers with other statuses are
 * left to other delegates, such as UpcomingMatchTeaserDelegate for NOT_STARTED and NEXT.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import status.MatchStatus

/**
 * Адаптер тизера для живого матча
 */
class LiveMatchTeaserDelegate(
    private val onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MatchBigTeaserHolder(parent.inflate(LayoutIds.LIVE_TEASER), onMatchBigTeaserListener)

    /**
     * The type check runs first, so the cast in the status comparison is reached only for teaser
     * models.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MatchSummaryTeaserModel
                && (items[position] as MatchSummaryTeaserModel).status == MatchStatus.LIVE

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = (holder as MatchBigTeaserHolder).bind(items[position] as MatchSummaryTeaserModel)
}
