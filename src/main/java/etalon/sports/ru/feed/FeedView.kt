/*
 * Defines the screen contract FeedPresenter drives: item lists, paging state flags, load and
 * append errors, rate-app and betting results, live match updates, and link or share opening.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.base.view.BaseView
import app.match.events.EventEntity
import models.BettingOffersModel as BettingOffer
import app.content.model2.NewsItem

interface FeedView : BaseView {
    fun showItems(refresh: Boolean, items: List<Any>)
    fun showItem(item: NewsItem)
    fun setRateAppFeedbackSent(sent: Boolean)
    fun showBettingOffers(bettingOfferList: BettingOffer)
    fun showLoading()
    fun updateMatchEvent(matchId: String?, it: EventEntity)
    fun setRefreshing(refreshing: Boolean)
    fun setEmpty(empty: Boolean)
    fun setLoadingMore(loading: Boolean)
    fun setEndReached(flag: Boolean)
    fun showLoadError(refresh: Boolean, error: Throwable?)
    fun showAppendError(refresh: Boolean, error: Throwable?)
    fun openLink(shareLink: String?)
    fun openShare(sessionToken: String, lang: String, team: String, shareLink: String?)
    /**
     * Has an empty default body, so an implementation that doesn't override it drops the paging
     * error text.
     */
    fun showErrorMessage(message: String) {}
}
