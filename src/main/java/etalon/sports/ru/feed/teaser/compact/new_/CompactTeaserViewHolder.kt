/*
 * Shows a block of matches as a swipeable pager inside one feed row, opening on the first match
 * that is live or started within the last day. bind picks that start page and stores it as
 * currentMatch for the delegate's attach check. It then installs a fresh TeaserPagerAdapter and a
 * page listener. The listener reports each swipe as a move to the past or future relative to the
 * start page, and reports a betting impression for each selected page. In right-to-left layouts
 * the list is reversed, so the start index and the directions still follow match order.
 */
package etalon.sports.ru.feed.teaser.compact.new_

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ads.AdEventType
import etalon.sports.ru.ads.BettingAdKind
import app.feed.binding.PagerBinding as ItemCompactTeaserBinding
import matches.MatchItem
import status.MatchStatus
import app.status.ScrollDirection as TimeDirection
import java.util.Date
import java.util.concurrent.TimeUnit

class CompactTeaserViewHolder(
    view: View,
    private val onMatchSmallTeaserListener: (match: MatchItem) -> Unit,
    private val onMatchPageSelectedListener: (id: String, direction: TimeDirection) -> Unit,
    private val onClickBettingListener: (id: String, state: MatchStatus) -> Unit,
    private val onShowBettingListener: (state: MatchStatus, bettingKind: BettingAdKind) -> Unit,
    private val onClickBettingCustomAdListener: ((bannerId: String) -> Unit)
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemCompactTeaserBinding by viewBinding { ItemCompactTeaserBinding.bind(it.itemView) }

    init {
        with(view.context) {
            // 8 dp converted to pixels; at density 2.0 the gap between pages is 16 px.
            val pageMargin = (8 * resources.displayMetrics.density).toInt()
            viewBinding.pager.setPageMargin(pageMargin)
        }
    }

    /**
     * Set in bind and read by the delegate on attach, so it must not be read before the first
     * bind.
     */
    lateinit var currentMatch: MatchItem

    // Live matches and matches that started less than a day ago or later
    private fun isRelevant(match: MatchItem) =
        match.status == MatchStatus.LIVE || match.startTime + SECONDS_IN_DAY > Date().time / 1000

    private fun isRtl() = itemView.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * A custom ad takes priority: it gets a VIEW event and the kind becomes BET_AND_WATCH.
     * Otherwise odds count only when hasOdds is set and the odds list is non-empty.
     */
    private fun trackBetting(matchItem: MatchItem) {
        if ((matchItem.hasOdds && matchItem.odds.isNotEmpty()) || matchItem.customAd != null) {
            var bettingKind = BettingAdKind.BETTING_ODDS

            if (matchItem.customAd != null) {
                bettingKind = BettingAdKind.BET_AND_WATCH
                matchItem.customAd?.eventListener?.invoke(AdEventType.VIEW)
            }

            onShowBettingListener(matchItem.status, bettingKind)
        }
    }

    fun bind(item: MatchBlock) {
        val items = if (isRtl()) item.items.reversed() else item.items

        with(viewBinding) {
            // Start at the first relevant match, otherwise at the last one (the reversed list
            // holds them last and first)
            val firstRelevantIndex = if (isRtl()) {
                // In the reversed list, the last relevant item is the first relevant one in match
                // order. For example, with [A,B,C] where B and C are relevant, the reversed list
                // [C,B,A] gives index 1, which is B.
                items.indexOfLast { isRelevant(it) }
            } else {
                items.indexOfFirst { isRelevant(it) }
            }
            // An empty block gives an index out of range and items[index] throws, so a block must
            // hold at least one match.
            val index = if (firstRelevantIndex != -1) firstRelevantIndex else if (isRtl()) 0 else items.size - 1
            currentMatch = items[index]
            // The holder is reused across blocks, so without this the listeners from earlier binds
            // would keep firing with those binds' items and index.
            pager.clearOnPageChangeListeners()
            pager.adapter =
                TeaserPagerAdapter(
                    items.toList(),
                    onMatchSmallTeaserListener,
                    onClickBettingListener,
                    onClickBettingCustomAdListener
                )

            pager.currentItem = index
            pager.measure(
                View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            pageIndicator.setViewPager(pager)

            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Each page is compared with the start page, not the previous one. In
                // left-to-right layouts, later pages report FUTURE and earlier ones report PAST;
                // reversed lists flip this. Returning to the start page reports no direction but
                // still tracks betting.
                override fun onPageSelected(selectedIndex: Int) {
                    with(items) {
                        when {
                            selectedIndex > index -> this[selectedIndex].run {
                                onMatchPageSelectedListener(
                                    id,
                                    if (isRtl()) TimeDirection.PAST else TimeDirection.FUTURE
                                )
                            }
                            selectedIndex < index -> this[selectedIndex].run {
                                onMatchPageSelectedListener(
                                    id,
                                    if (isRtl()) TimeDirection.FUTURE else TimeDirection.PAST
                                )
                            }
                        }

                        trackBetting(items[selectedIndex])
                    }

                }
            })
        }
    }

    companion object {
        private val SECONDS_IN_DAY = TimeUnit.DAYS.toMillis(1) / 1000
    }
}
