/*
 * Screen contract for comments. Most methods have empty default bodies, so a view overrides only
 * what it shows. showNewComment, showSendError, showEditedComment, showEditProgress and
 * onDeleteCommentError have no body and must be implemented.
 */
package etalon.sports.ru.comment

import app.commentlist.ScrollDirection
import etalon.sports.ru.ObjectType
import etalon.sports.ru.base.view.BaseView
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel

interface CommentView : BaseView {
    /**
     * direction defaults to ScrollDirection.BOTTOM when the caller does not pass one.
     */
    fun showProgress(show: Boolean, direction: ScrollDirection = ScrollDirection.BOTTOM) {}

    fun showMiddleComments(list: List<Any>) {}

    fun showError(show: Boolean, error: Throwable? = null) {}

    fun showComments(list: List<Any>) {}

    fun showNewComment(comment: CommentModel)

    /**
     * text and resend are optional extras that let a send failure carry the unsent text and a
     * flag.
     */
    fun showSendError(show: Boolean, error: Throwable? = null, text: String? = null, resend: Boolean = false)

    fun showMessageComments(messageId: String, list: List<Any>, cached: Boolean) {}

    fun showEditedComment(comment: CommentModel)

    fun onEditCommentError(show: Boolean, error: Throwable? = null) {}

    fun showEditProgress(show: Boolean)

    fun showCommentList(list: List<Any>) {}

    /**
     * Unlike the other error callbacks, this one gets the object type, object id and site id along
     * with the error.
     */
    fun onDeleteCommentError(show: Boolean, commentType: ObjectType, objectId: String, siteId: String, error: Throwable? = null)

    fun showChildCommentList(list: List<Any>) {}

    fun showComment(model: CommentModel) {}

    fun showChildComment(model: ChildCommentModel) {}
}
