/*
 * Declares the calls a feed screen accepts: setting title and subtitle, replacing the item list,
 * removing, updating or scrolling to one position, refresh state, feed errors and event or
 * analytics tracking.
 */
package etalon.sports.ru.feed.new_.ui

import etalon.sports.ru.base.view.BaseView
import reaction.ReactionAction

interface FeedView3 : BaseView {

    fun showTitle(title: String)

    fun showSubtitle(subtitle: String)

    fun showItems(items: List<Any>)

    fun removeItem(position: Int)

    fun trackEvent(
        event: ReactionAction,
        eventParams: Map<String, Any>?,
    )

    fun setRefreshing(isRefreshing: Boolean)

    /**
     * The throwable defaults to null, so an error can be reported without its cause.
     */
    fun showFeedError(isRefresh: Boolean, throwable: Throwable? = null)

    fun scrollToItem(position: Int)

    fun updateItem(position: Int)

    fun trackAnalytics(params: Map<String, Any>)
}
