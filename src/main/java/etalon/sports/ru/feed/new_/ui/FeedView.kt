/*
 * Contract for a feed screen that lists match items: its methods replace or append items, show
 * errors, refresh state, section tabs and the empty state.
 */
package etalon.sports.ru.feed.new_.ui

import matches.MatchItem
import etalon.sports.ru.base.view.BaseView

interface FeedView : BaseView, contentstate.ContentStateView {
    fun showItems(items: List<MatchItem>, position: Int)

    fun appendItems(items: List<MatchItem>, position: Int)

    fun showFeedError(needTicker: Boolean, throwable: Throwable? = null)

    fun setRefreshing(refreshing: Boolean)

    fun showSections(sections: List<TabModel>, position: Int)

    fun onRefreshDone()

    fun showEmptyState()
}
