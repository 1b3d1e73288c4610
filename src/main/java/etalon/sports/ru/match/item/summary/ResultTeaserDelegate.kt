/*
 * Renders finished-match teasers. It builds a ResultTeaserViewHolder from the result-teaser
 * layout, passing in the click listener, and binds the teaser model at each position.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import status.MatchStatus

internal class ResultTeaserDelegate(
    private val onTeaserClickListener: (MatchSummaryTeaserModel) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {

        return ResultTeaserViewHolder(
            parent.inflate(LayoutIds.resultTeaser),
            onTeaserClickListener
        )
    }

    /**
     * Accepts only a MatchSummaryTeaserModel with status RESULT. Cancelled or postponed teasers go
     * to CancelledPostponedDelegate, and non-teaser items return false.
     */
    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean {

        return when (items[position]) {

            is MatchSummaryTeaserModel -> {

                (items[position] as MatchSummaryTeaserModel)
                    .status ==

                        MatchStatus.RESULT
            }

            else -> false
        }
    }

    /**
     * Payloads are ignored, so even a partial update rebinds the whole teaser.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

        (viewHolder as ResultTeaserViewHolder).bind(

            items[position] as MatchSummaryTeaserModel
        )
    }
}
