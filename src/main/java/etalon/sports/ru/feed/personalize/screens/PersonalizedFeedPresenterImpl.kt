package etalon.sports.ru.feed.personalize.screens

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.applySchedulersCompletable
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.feed.personalize.PersonalizedFeedController
import io.reactivex.disposables.CompositeDisposable

/**
 * The view is nullable, and every callback goes through ?., so results are dropped when there is
 * no view.
 */
class PersonalizedFeedPresenterImpl(
    private val view: PersonalizedFeedView?,
    private val personalizedFeedInteractor: PersonalizedFeedController,
) : DisposableHost, PersonalizedFeedPresenter {

    override val disposables: CompositeDisposable
        get() = CompositeDisposable()

    /**
     * Each assignment pushes the value to the view first, even when it is unchanged.
     */
    private var progress: Boolean = false
        set(value) {
            view?.showProgress(value)
            field = value
        }

    override fun savePersonalizedFeed2() = launch {
        personalizedFeedInteractor.getAnalyticsParams()
            .applySchedulersSingle()
            .subscribe({
                // The analytics event is sent before finishing the screen.
                view?.trackEventWithDefault(it)
                view?.finishWithResult()
            }, ::reportError)
    }

    override fun loadTags() = launch {
        personalizedFeedInteractor.getFeedItems()
            .applySchedulersSingle()
            .doOnSubscribe { progress = true }
            .doFinally { progress = false }
            .subscribe({
                view?.showPersonalizedFeed(it)
            }, ::reportError)
    }

    override fun dismissFeed() = launch {
        personalizedFeedInteractor.disablePersonalizedFeed()
            .subscribe({
                view?.close()
            }, ::reportError)
    }

    override fun onCheckChanged(checked: Boolean, item: String) = launch {
        // This completes without data; the view then redraws from its own items.
        personalizedFeedInteractor.feedCheck(checked, item)
            .applySchedulersCompletable()
            .subscribe({
                view?.onListUpdated()
            }, ::reportError)
    }
}
