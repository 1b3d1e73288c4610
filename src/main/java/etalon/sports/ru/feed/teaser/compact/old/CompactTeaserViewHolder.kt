/*
 * Binds a CompactTeaserModel to a horizontal ViewPager of matches and opens it on the next match
 * that has not started. In right-to-left layouts the match list is reversed. A page listener
 * reports whether each selected page lies after or before the opening page, and reports a betting
 * impression for that page. The match chosen on each bind is kept in currentMatch for
 * CompactTeaserAdapter to read.
 */
package etalon.sports.ru.feed.teaser.compact.old

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ads.BettingAdKind
import etalon.sports.ru.ads.BettingAdKind.BETTING_ODDS
import app.feed.binding.PagerBinding
import matches.MatchItem
import java.util.Date
import app.status.ScrollDirection as PageDirection
import app.status.ScrollDirection.FUTURE
import app.status.ScrollDirection.PAST

class CompactTeaserViewHolder(
	view: View,
	private val onMatchSmallTeaserListener: (MatchItem) -> Unit,
	private val onMatchPageSelectedListener: (id: String, status: PageDirection) -> Unit,
	private val onClickBettingListener: (matchId: String, status: status.MatchStatus) -> Unit,
	private val onShowBettingListener: (status.MatchStatus, BettingAdKind) -> Unit,
) : RecyclerView.ViewHolder(view) {

	private val viewBinding: PagerBinding by viewBinding { PagerBinding.bind(it.itemView) }

	private val isRtl get() = itemView.layoutDirection == View.LAYOUT_DIRECTION_RTL

	/**
	 * This is reassigned on every bind. Reading it before the first bind throws.
	 */
	lateinit var currentMatch: MatchItem

	/**
	 * Reports an impression only when the match has betting and at least one odds entry.
	 */
	private fun showBettingOdds(item: MatchItem) {
		if (item.hasBetting && item.bettingOdds.isNotEmpty()) {
			onShowBettingListener(item.status, BETTING_ODDS)
		}
	}

	fun bind(model: CompactTeaserModel) = with(viewBinding) {
		var matches = model.matches
		matches = if (isRtl) matches.reversed() else matches

		// The next match that has not started yet (start time in seconds), otherwise the latest one;
		// in RTL the list is reversed, so both are searched from its end
		var currentMatchPosition = if (isRtl) {
			matches.indexOfLast { it.startTime > Date().time / 1000 }
		} else {
			matches.indexOfFirst { it.startTime > Date().time / 1000 }
		}
		// When no match is in the future, LTR opens on the last index and RTL opens on index 0,
		// which is the same latest match in both cases. The list must not be empty, or the lookup
		// at index -1 throws.
		currentMatchPosition = if (currentMatchPosition == -1) {
			if (isRtl) 0 else matches.size - 1
		} else {
			currentMatchPosition
		}
		currentMatch = matches[currentMatchPosition]

		// Recycled holders are bound again. Without this call, listeners from earlier binds would
		// stay attached, holding old lists and positions, and would fire again.
		pager.clearOnPageChangeListeners()
		pager.adapter = MatchPagerAdapter(matches, onMatchSmallTeaserListener, onClickBettingListener)
		// The listener is added only after this call, so the initial page selection triggers no
		// direction or betting callback.
		pager.setCurrentItem(currentMatchPosition)
		pager.measure(
			View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
		)
		pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrollStateChanged(state: Int) {
			}

			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
			}

			// Positions are compared to the opening page. For example, with LTR, opening page 1
			// and selected page 2, the direction is FUTURE. The same case in RTL gives PAST,
			// because the list is reversed. Returning to the opening page reports no direction,
			// but it still reports betting.
			override fun onPageSelected(position: Int) {
				if (position > currentMatchPosition) {
					onMatchPageSelectedListener(matches[position].id, if (isRtl) PAST else FUTURE)
				} else if (position < currentMatchPosition) {
					onMatchPageSelectedListener(matches[position].id, if (isRtl) FUTURE else PAST)
				}
				showBettingOdds(matches[position])
			}
		})
	}

}
