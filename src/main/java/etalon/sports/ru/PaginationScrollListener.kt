/*
 * Watches a `RecyclerView` driven by a `LinearLayoutManager` and asks subclasses to load more
 * items when the visible window reaches the end of the list. On each scroll event it checks the
 * subclass's `isLoading` and `hasNextPage` before testing position.
 */
package etalon.sports.ru

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Requests the next page once the list is scrolled near its end.
 */
abstract class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(
            recyclerView,
            dx,
            dy
        )
        val visibleItemCount =
            layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        // Holds the first visible position despite its name.
        val lastVisibleItem =
            layoutManager.findFirstVisibleItemPosition()

        if (!isLoading() && hasNextPage()
        ){
            when {
                // For example, with 5 children shown from position 15 in 20 items, 5 + 15 = 20
                // triggers a load. The `>= 0` test skips the -1 returned when nothing is laid out.
                // The call repeats on each scroll event until `isLoading` reports true.
                visibleItemCount + lastVisibleItem >= totalItemCount && lastVisibleItem >= 0 -> {
                    loadMore()
                }
            }
        }
    }

    abstract fun isLoading(): Boolean

    abstract fun hasNextPage(): Boolean

    protected abstract fun loadMore()
}
