/*
 * Loads a user's comment history page by page and drives a HistoryView through the loading, error,
 * empty and content states. Each request runs on the io scheduler and reports on the main thread,
 * and the subscription is held in the shared disposables. Pages accumulate in items, so the view
 * gets every item loaded so far. Call refresh for the first load, because calling loadNextPage on
 * a new presenter asks for page 2.
 */
package etalon.sports.ru.user.ui.history

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.logError
import history.interactor.HistoryInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

private const val PAGE_SIZE = 20

class HistoryPresenter(private val view: HistoryView, val userId: String, private val interactor: HistoryInteractor) : DisposableHost {

    override val disposables = CompositeDisposable()

    private var page = 1
    private val items = arrayListOf<Any>()

    private fun loadComments() {
        addDisposable { interactor.loadProfileComments(userId, page, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.showError(false)
                view.showEmpty(false)
                view.showProgress(true)
            }
            .doOnTerminate { view.showProgress(false) }
            .doOnError { error -> error.logError() }
            .subscribe (
                { response ->
                    items.addAll(response)
                    // Empty shows only when no page has returned anything; an empty page 3 after
                    // full pages re-sends the earlier items.
                    if (items.isEmpty()) view.showEmpty(true) else view.showComments(items)
                },
                { error -> view.showError(true, error) }
            )
        }
    }

    fun loadNextPage() {
        page++
        loadComments()
    }

    fun refresh() {
        page = 1
        items.clear()
        loadComments()
    }
}
