/*
 * Screen contract for the blog post list: the presenter toggles progress, refresh, error and empty
 * states, supplies or appends rows and shows messages and polls.
 */
package etalon.sports.ru.user.ui.blogposts

import etalon.sports.ru.base.view.BaseView

interface BlogPostsView : BaseView {
    fun showProgress(visible: Boolean)
    fun showItems(items: MutableList<Any>)
    fun appendItems(items: List<Any>)
    fun setRefreshing(refreshing: Boolean)
    /**
     * The error defaults to null, so the error can be hidden without passing a throwable.
     */
    fun showError(visible: Boolean, error: Throwable? = null)
    fun showMessage(message: String?)
    fun setEmptyState(empty: Boolean)
    fun showPoll(task: String, voted: String, answerId: String, blogId: String?)
}
