package etalon.sports.ru.feed.new_

import etalon.sports.ru.PageInfoNew
import etalon.sports.ru.content.ContentItem

abstract class PagedFeedBase<T : ContentItem> : ObjectListRepository<T> {

    protected var state: PageInfoNew? = null

    /**
     * After reset getPageIndex returns 1 again.
     */
    protected fun reset() {
        itemList.clear()
        state = null
    }

    // Page number is taken from the end cursor; the first page is used when it is absent.
    protected val pageIndex: Int get() {
        // End cursor "3" gives page 3; a non-numeric cursor throws NumberFormatException.
        return state?.byCursor?.endCursor?.toInt() ?: 1
    }

    companion object
}
