/*
 * Drives a paged list screen as a state machine. The public load, refresh, loadMore and cancel
 * calls are passed to the current PagingState, which updates the PagingView and may start a
 * network or database request for the given id. Each request's result comes back through
 * state.onData or state.onError, so whichever state is current when the result arrives handles it,
 * usually by replacing itself. A database request is only started as a fallback after a network
 * request fails. Requests share one disposable, and the presenter starts in InitialState.
 */
package etalon.sports.ru.paging

import etalon.sports.ru.extension.reportError
import io.reactivex.disposables.Disposable
import io.reactivex.Single

class PagingPresenter<T>(private val networkFactory: (Long) -> Single<List<T>>,
                         private val databaseFactory: (Long) -> Single<List<T>>,
                         private val viewController: PagingView<T>) {

    /**
     * Holds the one live subscription; each loadFrom call disposes the previous one before storing
     * its own, so a result from an older request never reaches the state.
     */
    private var disposable: Disposable? = null
    /**
     * Every event goes through this field, so a state changes the presenter's behaviour by
     * assigning a new state here, and the next callback or public call sees it.
     */
    private var state: PagingState<T> = InitialState()

    /**
     * Database fallback for the same id; the error is reported before the current state decides
     * how to show it.
     */
    private fun loadFromDatabase(id: Long) {
        disposable?.dispose()
        disposable = databaseFactory(id).subscribe({ state.onData(it) }, {
            it.reportError()
            state.onError(id, it)
        })
    }

    private fun loadFromNetwork(id: Long) {
        disposable?.dispose()
        disposable = networkFactory(id).subscribe({ state.onData(it) }, {
            it.reportError()
            state.onError(id, it)
        })
    }

    /**
     * InitialState ignores load, so the first fetch has to come from refresh.
     */
    fun load(id: Long) {
        state.load(id)
    }

    fun refresh(id: Long) {
        state.refresh(id)
    }

    fun cancel() {
        state.cancel()
    }

    fun loadMore(id: Long) {
        state.loadMore(id)
    }

    /**
     * Every event defaults to a no-op, so each state overrides only the events it reacts to and
     * silently drops the rest.
     */
    private interface PagingState<T> {

        fun cancel() {}

        fun onError(id: Long, error: Throwable) {}

        fun load(id: Long) {}

        fun onData(data: List<T>) {}

        fun refresh(id: Long) {}

        fun loadMore(id: Long) {}
    }

    private inner class InitialState : PagingState<T> {

        override fun cancel() {
            // The state is switched before dispose() so that any onData or onError reaching the
            // presenter later lands in CancelledState and is ignored.
            state = CancelledState()
            disposable?.dispose()
        }

        /**
         * The first fetch goes straight to the network and shows the full loading indicator rather
         * than the refresh one.
         */
        override fun refresh(id: Long) {
            state = NetworkState()

            viewController.showLoading(true)
            loadFromNetwork(id)

        }
    }

    private inner class NetworkState : PagingState<T> {

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        /**
         * On a network failure the cache view is shown with the error, and the database is tried
         * for the same id.
         */
        override fun onError(id: Long, error: Throwable) {
            state = NetworkErrorState()

            viewController.showCacheView(true, error)
            loadFromDatabase(id)
        }

        /**
         * The size of the result picks the next state: a list of 0 items shows the empty view,
         * while 1 or more items are shown as data.
         */
        override fun onData(data: List<T>) {
            if (data.isNotEmpty()) {
                state = ContentState()

                viewController.showData(true, data)
                viewController.showLoading(false)
                viewController.showEmptyError(false)
                viewController.showRefreshing(false)
            } else {
                state = EmptyState()

                viewController.showEmpty(true)
                viewController.showLoading(false)
                viewController.showEmptyError(false)
                viewController.showRefreshing(false)
            }
        }

        /**
         * Requests another network page without changing state, so its result is still handled
         * here.
         */
        override fun loadMore(id: Long) {
            loadFromNetwork(id)
        }
    }

    /**
     * Reached when both the network fetch and the database fallback fail from NetworkState; it
     * waits for a retry through refresh or loadMore.
     */
    private inner class RefreshState : PagingState<T> {

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun refresh(id: Long) {
            state = NetworkState()

            viewController.showRefreshing(true)
            loadFromNetwork(id)
        }

        override fun loadMore(id: Long) {
            state = NetworkState()

            viewController.showEmptyError(false)
            viewController.showLoading(true)
            loadFromNetwork(id)
        }

    }

    private inner class EmptyState : PagingState<T> {

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun refresh(id: Long) {
            state = NetworkState()

            viewController.showEmpty(false)
            viewController.showRefreshing(true)
            loadFromNetwork(id)
        }

        override fun loadMore(id: Long) {
            state = NetworkState()

            viewController.showEmpty(false)
            viewController.showLoading(true)
            loadFromNetwork(id)
        }

    }

    /**
     * Data is on screen. load and refresh both call loadFromNetwork but move to different states.
     * After load, an empty reply keeps the current rows, while after refresh it clears them and
     * shows the empty view.
     */
    private inner class ContentState : PagingState<T> {

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun load(id: Long) {
            state = DatabaseContentState()

            viewController.showCacheLoading(true)
            loadFromNetwork(id)
        }

        override fun refresh(id: Long) {
            state = DatabaseLoadingState()

            viewController.showRefreshing(true)
            loadFromNetwork(id)
        }

        override fun loadMore(id: Long) {
            state = NetworkState()

            viewController.showData(false)
            viewController.showLoading(true)
            loadFromNetwork(id)
        }
    }

    /**
     * Awaits the database fallback after a failed first network fetch. A second error moves to
     * RefreshState with the empty-error view, and any data, even an empty list, moves to
     * ContentState.
     */
    private inner class NetworkErrorState : PagingState<T> {

        override fun onError(id: Long, error: Throwable) {
            state = RefreshState()

            viewController.showLoading(false)
            viewController.showEmptyError(true, error)
        }

        override fun onData(data: List<T>) {
            state = ContentState()

            viewController.showLoading(false)

            if (data.isEmpty()) {
                viewController.showEmptyError(true)
            } else {
                viewController.showData(true, data)
            }
        }
    }

    /**
     * Awaits a network refresh over existing content; clear() runs before any outcome is shown, so
     * the old rows are dropped whether data, an empty list or an error comes back.
     */
    private inner class DatabaseLoadingState : PagingState<T> {

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        /**
         * The view is cleared before the database fallback starts, so the cached rows from the
         * database replace the rows shown before, not add to them.
         */
        override fun onError(id: Long, error: Throwable) {
            state = DatabaseErrorState()

            viewController.clear()
            viewController.showCacheView(true, error)
            loadFromDatabase(id)
        }

        override fun onData(data: List<T>) {
            if (data.isNotEmpty()) {
                state = ContentState()

                viewController.clear()
                viewController.showRefreshing(false)
                viewController.showCacheView(false)
                viewController.showData(true, data)
            } else {
                state = EmptyState()

                viewController.clear()
                viewController.showData(false)
                viewController.showRefreshing(false)
                viewController.showCacheView(false)
                viewController.showEmpty(true)
            }
        }


        override fun loadMore(id: Long) {
            state = NetworkState()

            viewController.showData(false)
            viewController.showRefreshing(false)
            viewController.showLoading(true)
            loadFromNetwork(id)
        }
    }

    /**
     * Awaits the network reply to load() while the current content stays visible; a failure falls
     * back to the database through RefreshErrorState.
     */
    private inner class DatabaseContentState : PagingState<T> {

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun onError(id: Long, error: Throwable) {
            state = RefreshErrorState()

            viewController.showCacheView(true, error)
            loadFromDatabase(id)
        }

        override fun onData(data: List<T>) {
            if (data.isNotEmpty()) {
                state = ContentState()

                viewController.showCacheView(false)
                viewController.showCacheLoading(false)
                viewController.showData(true, data)
            } else {
                // An empty reply leaves the current content untouched and moves to
                // NetworkLoadingState, which reacts only to refresh, loadMore and cancel.
                state = NetworkLoadingState()

                viewController.showCacheView(false)
                viewController.showCacheLoading(false)
            }
        }

        override fun refresh(id: Long) {
            state = DatabaseLoadingState()

            viewController.showCacheLoading(false)
            viewController.showRefreshing(true)
            loadFromNetwork(id)
        }

        override fun loadMore(id: Long) {
            state = NetworkState()

            viewController.showData(false)
            viewController.showCacheLoading(false)
            viewController.showLoading(true)
            loadFromNetwork(id)
        }

    }

    /**
     * Last step of the refresh fallback chain: either outcome returns to ContentState, so a failed
     * database read still shows the error but lets the user refresh or load more again.
     */
    private inner class DatabaseErrorState : PagingState<T> {

        override fun onError(id: Long, error: Throwable) {
            state = ContentState()

            viewController.showCacheView(true, error)
            viewController.showRefreshing(false)
            viewController.showError(error)
        }

        override fun onData(data: List<T>) {
            state = ContentState()

            viewController.showRefreshing(false)
            viewController.showData(true, data)
        }
    }

    /**
     * Last step of the load fallback chain; it differs from DatabaseErrorState only in hiding the
     * cache-loading indicator instead of the refreshing one.
     */
    private inner class RefreshErrorState : PagingState<T> {

        override fun onError(id: Long, error: Throwable) {
            state = ContentState()

            viewController.showCacheView(true, error)
            viewController.showCacheLoading(false)
            viewController.showError(error)
        }

        override fun onData(data: List<T>) {
            state = ContentState()

            viewController.showCacheLoading(false)
            viewController.showData(true, data)
        }
    }

    /**
     * Reached when load() got an empty network reply while content stayed on screen; only refresh,
     * loadMore and cancel act here.
     */
    private inner class NetworkLoadingState : PagingState<T> {

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun refresh(id: Long) {
            state = DatabaseLoadingState()

            viewController.showRefreshing(true)
            loadFromNetwork(id)
        }

        override fun loadMore(id: Long) {
            state = NetworkState()

            viewController.showData(false)
            viewController.showLoading(true)
            loadFromNetwork(id)
        }
    }

    /**
     * Terminal state: every event is a no-op and no method leaves it, so the presenter stays inert
     * after cancel.
     */
    private inner class CancelledState : PagingState<T>

    /**
     * Implemented by the screen. Calls that hide data pass show = false and rely on the empty-list
     * default, so only showData(true, data) carries rows.
     */
    interface PagingView<T> {

        fun showData(show: Boolean, data: List<T> = emptyList())

        fun showError(error: Throwable)

        fun clear()

        fun showLoading(show: Boolean)

        fun showRefreshing(show: Boolean)

        fun showCacheLoading(show: Boolean)

        fun showEmpty(show: Boolean)

        fun showEmptyError(show: Boolean, error: Throwable? = null)

        fun showCacheView(show: Boolean, error: Throwable? = null)
    }

}
