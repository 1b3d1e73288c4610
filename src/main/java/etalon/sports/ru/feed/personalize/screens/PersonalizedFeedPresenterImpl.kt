/*
 * Presenter that turns screen actions into controller calls and reports the results back to the
 * view. Each call subscribes with the shared scheduler helpers, keeps its subscription in
 * disposables, and sends errors only to reportError, so a failure leaves the screen unchanged.
 * Loading drives the progress indicator through the progress property.
 */
package etalon.sports.ru.feed.personalize.screens

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.applySchedulersCompletable
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.feed.personalize.PersonalizedFeedController
import io.reactivex.disposables.CompositeDisposable

/**
 * The view is nullable and every callback uses a safe call, so with a null view the results are
 * silently dropped.
 */
class PersonalizedFeedPresenterImpl(
    private val view: PersonalizedFeedView?,
    private val personalizedFeedInteractor: PersonalizedFeedController,
) : DisposableHost, PersonalizedFeedPresenter {

    override val disposables: CompositeDisposable
        = CompositeDisposable()

    /**
     * Setting progress pushes the value to the view before storing it.
     */
    private var progress: Boolean = false
        set(value) {
            view?.showProgress(value)
            field = value
        }

    /**
     * Tracks the controller's analytics parameters and then finishes; if fetching them fails, the
     * screen does not finish.
     */
    override fun savePersonalizedFeed2() = addDisposable {
        personalizedFeedInteractor.getAnalyticsParams()
            .applySchedulersSingle()
            .subscribe({
                view?.trackEventWithDefault(it)
                view?.finishWithResult()
            }, Throwable::reportError)
    }

    override fun loadTags() = addDisposable {
        personalizedFeedInteractor.getFeedItems()
            .applySchedulersSingle()
            .doOnSubscribe { progress = true }
            .doFinally { progress = false }
            .subscribe({
                view?.showPersonalizedFeed(it)
            }, Throwable::reportError)
    }

    override fun dismissFeed() = addDisposable {
        personalizedFeedInteractor.disablePersonalizedFeed()
            .applySchedulersCompletable()
            .subscribe({
                view?.close()
            }, Throwable::reportError)
    }

    /**
     * Only completion is reported, not the new list, so the view must re-read its own items in
     * onListUpdated.
     */
    override fun onCheckChanged(checked: Boolean, item: String) = addDisposable {
        personalizedFeedInteractor.toggleTag(checked, item)
            .applySchedulersCompletable()
            .subscribe({
                view?.onListUpdated()
            }, Throwable::reportError)
    }
}
