/*
 * Action that asks the activity's comment presenter to handle a comment for the current news item.
 */
package etalon.sports.ru.news.post

import etalon.sports.ru.ObjectType

internal class NewsCommentAction(
    private val commentText: String?,
    private val activity: NewsActivity
) : () -> Unit {

    override fun invoke() {
        // A null commentText makes the call a no-op.
        commentText?.also {
            activity.commentPresenter.getCommentPresenter(ObjectType.NEWS, activity.newsId, commentText)
        }
    }
}
