/*
 * Supplies one ViewPager page per MatchItem. Each page comes from a match-list view holder and
 * layout chosen by the match status, and is bound to the item. Only the holder's itemView is kept;
 * it is added to the container and returned as the page key. isViewFromObject and destroyItem both
 * depend on the key being that same view.
 */
package etalon.sports.ru.feed.teaser.compact.old

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import etalon.sports.ru.match.list.CanceledMatchViewHolder
import etalon.sports.ru.match.list.FutureMatchViewHolder
import etalon.sports.ru.match.list.PostponedMatchViewHolder
import etalon.sports.ru.match.list.ResultMatchViewHolder
import matches.MatchItem
import status.MatchStatus.CANCELLED
import status.MatchStatus.NOT_STARTED
import status.MatchStatus.POSTPONED
import status.MatchStatus.RESULT

class MatchPagerAdapter(
	private val itemList: List<MatchItem>,
	private val onMatchSmallTeaserListener: (MatchItem) -> Unit,
	private val onClickBettingListener: (matchId: String, status: status.MatchStatus) -> Unit,
) : PagerAdapter() {

	/**
	 * The key object is always the view returned by instantiateItem, so the cast holds.
	 */
	override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
		container.removeView(any as View)
	}

	override fun getCount() = itemList.count()

	/**
	 * The key is the page view itself, so a plain equality test is enough to match them.
	 */
	override fun isViewFromObject(view: View, any: Any) = view == any

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val item = itemList[position]
		// Statuses other than the four listed, such as a live match, fall back to the result
		// layout.
		val view: View = when (item.status) {
			NOT_STARTED -> FutureMatchViewHolder(
				container.inflate(LayoutIds.item_match_list_future),
				onMatchSmallTeaserListener,
				onClickBettingListener
			)
				.apply { bind(item) }
				.itemView
			RESULT -> ResultMatchViewHolder(
				container.inflate(LayoutIds.item_match_list_result),
				onMatchSmallTeaserListener,
				onClickBettingListener
			)
				.apply { bind(item) }
				.itemView
			CANCELLED -> CanceledMatchViewHolder(
				container.inflate(LayoutIds.canceledMatch),
				onMatchSmallTeaserListener,
				onClickBettingListener
			)
				.apply { bind(item) }
				.itemView
			POSTPONED -> PostponedMatchViewHolder(
				container.inflate(LayoutIds.item_match_list_postponed),
				onMatchSmallTeaserListener,
				onClickBettingListener
			)
				.apply { bind(item) }
				.itemView
			else -> ResultMatchViewHolder(
				container.inflate(LayoutIds.item_match_list_result),
				onMatchSmallTeaserListener,
				onClickBettingListener
			)
				.apply { bind(item) }
				.itemView
		}

		// The page has to be added to the container here, because ViewPager does not add it.
		container.addView(view)

		return view
	}
}
