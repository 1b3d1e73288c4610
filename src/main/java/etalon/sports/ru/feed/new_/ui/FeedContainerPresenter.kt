/*
 * Drives a FeedView from the repository's Rx streams: it loads the feed and its sections, appends
 * pages, reports ad-tracking events and shows an empty state. It also keeps one live subscription
 * to the current match and one EventBus listener. Short-lived requests are handed to addDisposable
 * or disposables. The match and bus subscriptions sit in their own fields so they can be replaced
 * one at a time. A feed load can start the match subscription through
 * updateSocketSubscriptionList, and dispose drops the view and ends both extra subscriptions.
 */
package etalon.sports.ru.feed.new_.ui

import com.apollographql.apollo.exception.ApolloNetworkException
import etalon.sports.ru.ads.BettingAdKind
import etalon.sports.ru.extension.isWithinLastDay
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulersFlowable as standartIO
import etalon.sports.ru.extension.applySchedulersMaybe as standartIO
import etalon.sports.ru.feed.new_.CommentsRepository
import etalon.sports.ru.other.EventBus
import event.PersonalizedFeedSavedEvent as RefreshEvent
import matches.MatchItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import status.MatchStatus

class FeedContainerPresenter(
                             private val feedContainerScreenInteractor: CommentsRepository,
                             private var view: FeedView?,
                             override val disposables: CompositeDisposable = CompositeDisposable(),
                             var matchDisposable: Disposable? = null,
                             var eventDisposable: Disposable? = null) : FeedView2 {

    /**
     * Nulling the view makes any late emission harmless, since every callback reaches the view
     * through view?. calls.
     */
    override fun dispose()
    {
        super.dispose()
        view = null
        eventDisposable?.dispose()
        cancelMatchSubscription()
    }

	private fun cancelMatchSubscription() {
		matchDisposable?.dispose()
	}

	/**
	 * Only a NOT_STARTED or LIVE match that passes isWithinLastDay gets a live subscription; any
	 * other status, or an older start time, ends the current one.
	 */
	private fun updateSocketSubscriptionList(match: MatchItem) {
		when {
			(match.status == MatchStatus.NOT_STARTED ||
				match.status == MatchStatus.LIVE) &&
				match.startTime.isWithinLastDay() -> loadMatch(match.id)
			else -> cancelMatchSubscription()
		}
	}

    fun loadMatch(matchId: String) {
        // Each teaser emission (the short teaser, then the full one) comes here: the earlier match subscription ends.
        cancelMatchSubscription()
        // Stored so that cancelMatchSubscription and the next loadMatch can end this subscription.
        matchDisposable = feedContainerScreenInteractor
			.getMatchItems(matchId)
			.standartIO()
			.subscribe(
				{ (score, teasers, isComplete) ->
					view?.showItems(score, teasers)

					// A complete emission is still shown before the subscription ends.
					if (isComplete) {
						cancelMatchSubscription()
					}
				},
				{
					it.logError()

					// On a network error the same match is loaded again; any other error is only
					// logged, and the stream stays terminated.
					if (it is ApolloNetworkException) {
						cancelMatchSubscription()
						loadMatch(matchId)
					}
				}
			)
    }

     /**
      * The error view is hidden and the spinner shown on subscribe, and each successful item stops
      * the spinner again.
      */
     override fun showFeedError2(isRtl: Boolean, deepLink: String) =
	     addDisposable {
		     feedContainerScreenInteractor
				     .getFeedContainer(isRtl, deepLink)
				     .standartIO()
				     .doOnSubscribe {
					     view?.showFeedError(false)
					     view?.setRefreshing(true)
				     }
				     .doOnNext {
					     view?.setRefreshing(false)
				     }
				     .subscribe(
					     {
						     (teaserMatchList, tabList, currentMatchPosition, selectedTabIndex) ->

						     view?.showSections(tabList, selectedTabIndex)
						     view?.appendItems(teaserMatchList, currentMatchPosition)

						     // -1 means there is no current match, and indexing with it would
						     // throw; with position 2, the subscription is decided by
						     // teaserMatchList[2].
						     if(currentMatchPosition != -1) {
							     updateSocketSubscriptionList(teaserMatchList[currentMatchPosition])
						     }
					     },
					     {
						     it.logError()

						     // doOnNext does not run on error, so the spinner is stopped here as
						     // well.
						     view?.setRefreshing(false)
						     view?.showFeedError(true, it)
					     }
				     )
	     }

    override fun trackBettingClick(bettingType: BettingAdKind, url: String, status: MatchStatus) =
	    addDisposable {
		    feedContainerScreenInteractor
				    .getAdParams(bettingType, url, status)
				    .standartIO()
				    .subscribe(
					    { event -> view?.trackEvent2(event) },
					    { error -> error.logError() }
				    )
	    }

    /**
     * Pages are requested without a deep link and are only appended; sections and the match
     * subscription stay unchanged.
     */
    override fun showPaginateProgress(isRtl: Boolean) =
	    addDisposable {
			feedContainerScreenInteractor
					.getFeedContainer(isRtl)
					.standartIO()
					.doOnNext {
						view?.setRefreshing(false)
					}
					.subscribe(
						{
							(teaserMatchList, _, currentMatchPosition, _) ->

							view?.appendItems(teaserMatchList, currentMatchPosition)

						},
						{
							it.logError()
						}
					)
	    }

    override fun removeFeedItem(position: Int) =
	    addDisposable {
		    feedContainerScreenInteractor.getAdParamsForBottom(position)
				    .standartIO()
				    .subscribe(
					    { event -> view?.trackEvent2(event)  },
					    { error -> error.logError() }
				    )
	    }

    /**
     * doFinally runs when the top-ad stream completes, fails or is disposed, so bottom tracking
     * for the same position always follows.
     */
    override fun highlightItem(position: Int) {
    	disposables.add(
		    feedContainerScreenInteractor.getAdParamsForTop(position)
				    .doFinally {
					    removeFeedItem(position)
				    }
				    .standartIO()
				    .subscribe(
					    { event -> view?.trackEvent2(event)  },
					    { error -> error.logError() }
				    )
	    )
    }

     /**
      * On success of isAvailable, the view is told to show its empty state.
      */
     override fun hideProgress() =
	     addDisposable {
		     feedContainerScreenInteractor.isAvailable()
				     .standartIO()
				     .subscribe(
					     { view?.showEmptyState() },
					     { error -> error.logError() }
				     )
	     }

     /**
      * The previous listener is disposed first, so repeated calls leave a single bus subscription.
      */
     override fun showEmptyState() {
    	eventDisposable?.dispose()
    	eventDisposable = EventBus.observe()
		    .subscribe(
			    { event ->
				    if(event is RefreshEvent) {
					    // Only a RefreshEvent ends the refresh; other events are ignored, and bus
					    // errors are swallowed by the empty handler.
					    view?.onRefreshDone()
				    }
			    },
			    {}
		    )
    }
}
