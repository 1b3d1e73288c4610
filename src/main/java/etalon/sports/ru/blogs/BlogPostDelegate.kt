/*
 * Lets an adapter built from adapter delegates show blog posts inside a mixed List<Any>. The
 * delegate claims only positions holding a BlogModel and creates a BlogPostViewHolder from the
 * BLOG_POST layout. It hands every callback it received straight to that holder, so clicks, polls,
 * reactions, sharing, moderation and popup-menu events are all handled by whoever built the
 * delegate.
 */
package etalon.sports.ru.blogs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.extension.inflate
import app.content.model2.BlogModel
import reaction.ReactionAction
import reaction.UserReaction

/**
 * The callbacks are only stored here and passed on, positionally, to BlogPostViewHolder, so their
 * order must match that constructor's parameter order.
 */
class BlogPostDelegate(
    private val onBrowseListener: (url: String) -> Unit,
    private val onClickListener: (blog: BlogModel) -> Unit,
    private val onPollListener: (pollTypeId: String, pollId: String, questionId: String, answerId: String) -> Unit,
    private val onCommentListener: (objectType: ObjectType, objectId: String, section: CommentSectionType) -> Unit,
    private val reactionListener: (action: ReactionAction, objectType: ObjectType, objectId: String, reaction: UserReaction, currentEmo: Int) -> Unit,
    private val onShareListener: (title: String, text: String, link: String) -> Unit,
    private val onUserClickListener: (login: String) -> Unit,
    private val onComplaintBlogPost: (blogId: String) -> Unit,
    private val onRemoveBlogPost: (blogId: String) -> Unit,
    private val onCreateOrEditBlogPost: (url: String) -> Unit,
    private val onBanUser: (login: String) -> Unit,
    private val isUserContent: (login: String) -> Boolean,
    private val isModerator: () -> Boolean,
    private val onOpenPopupMenuListener: (id: String) -> Unit,
    private val onClosePopupMenuListener: (id: String) -> Unit,
    private val fakeUserBanListener: (id: String) -> Unit,
    private val fakeUserReportListener: (id: String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Each created view gets a new holder sharing the same callback instances. isUserContent
        // and isModerator are passed as functions, so their answers are not fixed when the holder
        // is created.
        return BlogPostViewHolder(
            parent.inflate(ItemLayoutIds.BLOG_POST),
            onBrowseListener,
            onClickListener,
            onPollListener,
            onCommentListener,
            reactionListener,
            onShareListener,
            onUserClickListener,
            onComplaintBlogPost,
            onRemoveBlogPost,
            onCreateOrEditBlogPost,
            onBanUser,
            isUserContent,
            isModerator,
            onOpenPopupMenuListener,
            onClosePopupMenuListener,
            fakeUserBanListener,
            fakeUserReportListener,
        )
    }

    /**
     * The check uses is, so subclasses of BlogModel are claimed as well.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is BlogModel
    }

    /**
     * Payloads are ignored, so every bind, partial or full, redraws the whole post through
     * bindBlogPost. Both casts rely on isForViewType having accepted only BlogModel positions.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as BlogPostViewHolder).bindBlogPost(items[position] as BlogModel)
    }
}
