/*
 * Runs PagingPresenter with network and database sources given as Singles, plus a recording view,
 * and checks which view call receives the outcome of a refresh. Screen keeps only what calls with
 * show set to true deliver: the data, the error passed with the cache view, and the error passed
 * with the empty-error view. Every source is an already finished Single. Each case's Screen is
 * read as soon as refresh(0) returns.
 */
package etalon.sports.ru.paging

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** The feed's paging: the network first, the database when the network fails, an error when both do. */
@RunWith(RobolectricTestRunner::class)
class PagingPresenterTest {
    private class Screen : PagingPresenter.PagingView<String> {
        var data = emptyList<String>()
        var cacheError: Throwable? = null
        var emptyError: Throwable? = null
        /**
         * Only show=true calls record, so a hide call leaves the last data in place.
         */
        override fun showData(show: Boolean, data: List<String>) { if (show) this.data = data }
        override fun showError(error: Throwable) = Unit
        override fun clear() = Unit
        override fun showLoading(show: Boolean) = Unit
        override fun showRefreshing(show: Boolean) = Unit
        override fun showCacheLoading(show: Boolean) = Unit
        override fun showEmpty(show: Boolean) = Unit
        override fun showEmptyError(show: Boolean, error: Throwable?) { if (show) emptyError = error }
        override fun showCacheView(show: Boolean, error: Throwable?) { if (show) cacheError = error }
    }

    /**
     * A fresh Screen per call keeps one case's data or errors out of the next. Each lambda hands
     * back the same Single every time it is asked.
     */
    private fun refresh(network: Single<List<String>>, database: Single<List<String>>) =
        Screen().also { PagingPresenter({ network }, { database }, it).refresh(0) }

    @Test
    fun networkFirstThenTheDatabase() {
        assertEquals(listOf("n1"), refresh(Single.just(listOf("n1")), Single.just(listOf("d1"))).data)

        val offline = IOException("offline")
        val cached = refresh(Single.error(offline), Single.just(listOf("d1")))
        assertEquals(listOf("d1"), cached.data)
        // The cache view receives the network's error instance, not anything from the database.
        assertEquals(offline, cached.cacheError)

        val empty = IOException("no cache")
        // With both sources failing, the empty-error view gets the database's error, not the
        // network's.
        assertEquals(empty, refresh(Single.error(offline), Single.error(empty)).emptyError)
    }
}
