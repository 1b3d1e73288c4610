/*
 * Declares the callbacks a feed screen implements: an error message, paging progress, highlighting
 * and removing items, the empty state and betting-ad click tracking.
 */
package etalon.sports.ru.feed.new_.ui

import etalon.sports.ru.ads.BettingAdKind as AdPlacement
import etalon.sports.ru.base.ui.DisposableHost
import status.MatchStatus

interface FeedView2 : DisposableHost {
    fun showFeedError2(show: Boolean, error: String)

    /**
     * When the caller omits status, it defaults to MatchStatus.UNKNOWN.
     */
    fun trackBettingClick(ad: AdPlacement, url: String, status: MatchStatus = MatchStatus.UNKNOWN)

    fun showPaginateProgress(show: Boolean)

    fun highlightItem(position: Int)
    /**
     * Убирает с экрана загрузчик
     */
    fun hideProgress()

    fun removeFeedItem(position: Int)

    fun showEmptyState()

}
