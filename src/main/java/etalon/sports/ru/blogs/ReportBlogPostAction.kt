/*
 * Requests a comment presenter for the stored comment id and the activity's current blog post id,
 * which is read at invoke time.
 */
package etalon.sports.ru.blogs

import etalon.sports.ru.ObjectType

internal class ReportBlogPostAction(
    private val commentId: String?,
    private val activity: BlogPostActivity
) : () -> Unit {
    override fun invoke() = reportBlogPost()

    fun reportBlogPost() {
        // A null comment id skips the call, so invoking then has no effect.
        commentId?.let {
            activity.commentController.getCommentPresenter(
                ObjectType.BLOGPOST, activity.blogPostId, it
            )
        }
    }
}
