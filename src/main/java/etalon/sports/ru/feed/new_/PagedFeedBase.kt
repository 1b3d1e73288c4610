package etalon.sports.ru.feed.new_

import etalon.sports.ru.PageInfoNew
import etalon.sports.ru.content.ContentItem

abstract class PagedFeedBase<T : ContentItem> : ObjectListRepository<T> {

    private var pageState: PageInfoNew? = null

    /**
     * After reset getPageIndex returns 1 again.
     */
    protected fun reset() {
        getItems().clear()
        pageState = null
    }

    // Page number is taken from the end cursor; the first page is used when it is absent.
    protected fun getPageIndex(): Int {
        // End cursor "3" gives page 3; a non-numeric cursor throws NumberFormatException.
        val index = pageState?.getByCursor()?.getEndCursor()?.toInt() ?: 1
        return index
    }

    protected fun getState(): PageInfoNew? = pageState

    protected fun setState(state: PageInfoNew?) {
        pageState = state
    }

    companion object
}
