/*
 * Supplies pager pages for a list of matches, inflating one view per page and choosing its layout
 * and binder by match status. The inflated view itself is returned from instantiateItem as the
 * page key. That is why isViewFromObject compares by identity and destroyItem removes that same
 * view from the container. The binder objects are not kept; only their item views stay in the
 * container.
 */
package etalon.sports.ru.feed.teaser.compact.new_

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.feed.R
import matches.MatchItem
import status.MatchStatus

class TeaserPagerAdapter(
    private val itemList: List<MatchItem>,
    private val onMatchSmallTeaserListener: (match: MatchItem) -> Unit,
    private val onClickBettingListener: (id: String, state: MatchStatus) -> Unit,
    private val onClickBettingCustomAdListener: ((bannerId: String) -> Unit)
) : PagerAdapter() {
    override fun getCount() = itemList.size

    override fun isViewFromObject(
        view: View,
        any: Any
    ) = view == any

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val item = itemList[position]
        // NOT_STARTED, CANCELLED and POSTPONED use the plain compact layout. RESULT and every
        // other status, LIVE included, use the scored layout.
        val view = when (item.status) {
            MatchStatus.NOT_STARTED -> CompactMatchViewHolder(
                container.inflate(
                    R.layout.item_match_compact_list
                ),
                onMatchSmallTeaserListener,
                onClickBettingListener,
                onClickBettingCustomAdListener
            ).apply { bind(item) }
                .itemView

            MatchStatus.RESULT -> ScoredMatchViewHolder(
                container.inflate(
                    R.layout.item_match_compact_list_scored
                ),
                onMatchSmallTeaserListener,
                onClickBettingListener,
                onClickBettingCustomAdListener
            ).apply { bind(item) }
                .itemView

            MatchStatus.CANCELLED,
            MatchStatus.POSTPONED -> CompactMatchViewHolder(
                container.inflate(
                    R.layout.item_match_compact_list
                ),
                onMatchSmallTeaserListener,
                onClickBettingListener,
                onClickBettingCustomAdListener
            ).apply { bind(item) }
                .itemView

            else -> ScoredMatchViewHolder(
                container.inflate(
                    R.layout.item_match_compact_list_scored
                ),
                onMatchSmallTeaserListener,
                onClickBettingListener,
                onClickBettingCustomAdListener
            ).apply { bind(item) }
                .itemView
        }
        // PagerAdapter leaves adding the page to instantiateItem; without this the page would
        // never appear in the pager.
        container.addView(view)
        return view
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        any: Any
    ) {
        container.removeView(any as View)
    }
}
