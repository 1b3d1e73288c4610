/*
 * Connects a feed screen to its repository. Each override starts one Rx call on the repository,
 * runs it through the shared scheduler extension, and hands the result to the nullable view: a new
 * item list, a changed position or a removed position. Every subscription goes into the shared
 * disposables. Because dispose nulls the view, late results reach no view through the safe calls.
 * Failures are always logged; some calls also route errors through attachSingleErrorHandler, show
 * a feed error or send analytics. A set tagId is passed to both the full reload and the next-page
 * load.
 */
package etalon.sports.ru.feed.new_.ui

import etalon.sports.ru.ObjectType
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.extension.applySchedulersCompletable
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulersSingle as standartIO
import etalon.sports.ru.feed.new_.ObjectListRepository
import io.reactivex.disposables.CompositeDisposable
import poll.PollEvent
import reaction.ReactionAction
import reaction.UserReaction
import etalon.sports.ru.feed.new_.ui.NewsFeedView as FeedPresenter0

class FeedPresenter<OBJECT_TYPE>(
    override val disposables: CompositeDisposable = CompositeDisposable(),
    private var view: FeedView3?,
    private val feedScreenInteractor: ObjectListRepository<OBJECT_TYPE>,
    private val tagId: String? = null
) : FeedPresenter0 {
    /**
     * The view is cleared before super.dispose, so any callback that still arrives finds null and
     * does nothing.
     */
    override fun dispose() {
        view = null
        super.dispose()
    }

    /**
     * Used by the paging hooks in showEmptyState: true before the next-page request, false when it
     * ends. Each call subscribes separately and shows the item list the repository returns.
     */
    private fun showPaginateProgress(withError: Boolean) {
        disposables.add(feedScreenInteractor.setProgressVisible(withError)
            .standartIO()
            .subscribe({ items ->
                view?.showItems(items)
            }, { error ->
                error.logError()
            }))
    }

    override fun showLoading() {
        disposables.add(feedScreenInteractor.markRateAppPositive().standartIO()
            .subscribe({ (items, phrase) ->
                view?.showItems(items)
                view?.showSubtitle(phrase)
                // Analytics is sent only on success, after the list and subtitle are shown; a
                // failure is only logged.
                view?.trackAnalytics(AnalyticsEvent.RATE_APP_JOY.singleParam("yes"))
            }, { error ->
                error.logError()
            }))
    }

    override fun isRefreshing(): Boolean {
        return feedScreenInteractor.isLoading()
    }

    override fun showAd(event: PollEvent) {
        addDisposable {
            // The repository returns the index of the changed item, so only that row is refreshed.
            feedScreenInteractor.updatePoll2(event).standartIO()
                .subscribe({ index ->
                    view?.updateItem(index)
                }, { error ->
                    error.logError()
                })
        }
    }

    override fun showMessage(objectId: String) {
        disposables.add(feedScreenInteractor.deleteItem(objectId)
            .standartIO()
            .attachSingleErrorHandler(view)
            .subscribe({ pos ->
                view?.removeItem(pos)
            }, {
                it.logError()
                // On failure the row stays and the object's id goes to showTitle on the view.
                view?.showTitle(objectId)
            }))
    }

    override fun hideLoading() {
        disposables.add(feedScreenInteractor.markRateAppShown().applySchedulersCompletable()
            .subscribe({
                view?.trackAnalytics(AnalyticsEvent.RATE_APP_SHOW.defaultParams())
            }, { error ->
                error.logError()
            }))
    }

    /**
     * userReaction may be null; it is sent to the repository as UserReaction.NONE, so the
     * repository never receives null.
     */
    override fun updateReaction(
        typeAction: ReactionAction,
        type: ObjectType,
        objectId: String,
        userReaction: UserReaction?,
        faceCount: Int
    ) {
        disposables.add(feedScreenInteractor.reactToContent(
            typeAction,
            type,
            objectId,
            userReaction ?: UserReaction.NONE,
            faceCount
        ).standartIO()
            .attachSingleErrorHandler(view)
            .subscribe({ (position, error, params) ->
                view?.updateItem(position)
                view?.trackEvent(typeAction, params)
                if (error is ServerErrorException) {
                    view?.handleServerError(error)
                }
            }, {
                it.logError()
            }))
    }

    override fun scrollToTop() {
        disposables.add(feedScreenInteractor.markRateAppNegative()
            .standartIO()
            .subscribe({ index ->
                view?.updateItem(index)
                view?.trackAnalytics(AnalyticsEvent.RATE_APP_JOY.singleParam("no"))
            }, { error ->
                error.logError()
            }))
    }

    override fun finishRefresh() {
        disposables.add(feedScreenInteractor
            .reloadFeed(tagId)
            .standartIO()
            .doOnSubscribe {
                view?.showFeedError(false)
                view?.setRefreshing(true)
            }
            .doOnTerminate {
                view?.setRefreshing(false)
            }
            .subscribe({ items ->
                view?.showItems(items)
            }, { e ->
                view?.showFeedError(true, e)
                e.logError()
            }))


    }

    override fun submitPollVote(objectId: String, pollId: String, optionId: String) {
        disposables.add(feedScreenInteractor.votePoll(objectId, pollId, optionId)
            .standartIO()
            .attachSingleErrorHandler(view)
            .subscribe({ pos ->
                view?.updateItem(pos)
            }, { e ->
                e.logError()
            }))
    }

    override fun hideEmptyState() {
        disposables.add(feedScreenInteractor.removeRateApp()
            .standartIO()
            .subscribe({ items ->
                view?.showItems(items)
            }, { error ->
                error.logError()
            }))
    }

    /**
     * Same flow as finishRefresh, except that the paging progress item stands in for the refresh
     * spinner.
     */
    override fun showEmptyState() {
        val observable = feedScreenInteractor
            .loadNextPage(tagId)
            .standartIO()
            .doOnSubscribe {
                view?.showFeedError(false)
                showPaginateProgress(true)
            }
            .doOnTerminate { showPaginateProgress(false) }

        disposables.add(observable.subscribe({ items ->
            view?.showItems(items)
        }, { e ->
            view?.showFeedError(true, e)
            e.logError()
        }))

    }

    override fun navigateTo(id: String?) {
        disposables.add(feedScreenInteractor
            .openBlogPostEditor(id)
            .standartIO()
            .attachSingleErrorHandler(view)
            .subscribe({ intent ->
                view?.openIntent(intent)
                view?.trackAnalytics(buildEditorParams(id))
            }, { error ->
                error.logError()
                // Only a failed create (id is null) caused by missing authentication is tracked;
                // failed edits are only logged.
                if (error is UnauthenticatedErrorException && id == null) {
                    view?.trackAnalytics(AnalyticsEvent.TO_POST_EDITOR_CREATE.singleParam("non_auth"))
                }
            }))

    }

    /**
     * A null id means a new post. For example, null gives TO_POST_EDITOR_CREATE with "try_new",
     * and "42" gives TO_POST_EDITOR_EDIT with "42".
     */
    private fun buildEditorParams(id: String?): Map<String, Any> {
        return if (id == null) {
            AnalyticsEvent.TO_POST_EDITOR_CREATE.singleParam("try_new")
        } else {
            AnalyticsEvent.TO_POST_EDITOR_EDIT.singleParam(id)
        }

    }

    override fun isEmpty(): Boolean {
        // Returns the repository's next-page flag unchanged.
        return feedScreenInteractor.hasNextPage()
    }

    override fun openLink(feedbackText: String) {
        disposables.add(feedScreenInteractor
            .sendRateAppFeedback2(feedbackText)
            .standartIO()
            .subscribe({ position ->
                view?.trackAnalytics(AnalyticsEvent.RATE_APP_FEEDBACK_SUBMIT.singleParam(feedbackText))
                view?.updateItem(position)
            }, { e ->
                e.logError()
            }))
    }
}
