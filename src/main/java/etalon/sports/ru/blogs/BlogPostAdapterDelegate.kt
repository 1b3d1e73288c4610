/*
 * Supplies the adapter-delegate row for author-info items in a mixed List<Any> feed. It claims
 * only positions whose item is a BlogAuthorInfoModel and builds a BlogUserInfoViewHolder for them.
 * The constructor callbacks are handed unchanged to each new holder, and binding passes the item
 * straight to it.
 */
package etalon.sports.ru.blogs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.inflate
import reaction.ReactionAction
import reaction.UserReaction

/**
 * Holds nothing but callbacks, and every holder this delegate creates shares the same instances.
 */
class BlogPostAdapterDelegate constructor(
    private val onOpenProfileListener: (String) -> Unit,
    private val onComplaintBlogPost: (String) -> Unit,
    private val onRemoveBlogPost: (String) -> Unit,
    private val onEditBlogPost: (String) -> Unit,
    private val onBanUser: (String) -> Unit,
    private val isUserContent: (String) -> Boolean,
    private val isModerator: () -> Boolean,
    private val onOpenPopupMenuListener: (blogPostId: String) -> Unit,
    private val onClosePopupMenuListener: (blogPostId: String) -> Unit,
    private val reactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    private val fakeUserBanListener: (userId: String) -> Unit,
    private val fakeUserReportListener: (userId: String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * Each holder is inflated from ItemLayoutIds.blogUserInfo and gets every callback now, before
     * any item is bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BlogUserInfoViewHolder(
            view = parent.inflate(ItemLayoutIds.blogUserInfo),
            onOpenProfileListener = onOpenProfileListener,
            onComplaintBlogPost = onComplaintBlogPost,
            onRemoveBlogPost = onRemoveBlogPost,
            onEditBlogPost = onEditBlogPost,
            onBanUser = onBanUser,
            isUserContent = isUserContent,
            isModerator = isModerator,
            onOpenPopupMenuListener = onOpenPopupMenuListener,
            onClosePopupMenuListener = onClosePopupMenuListener,
            reactionListener = reactionListener,
            fakeUserBanListener = fakeUserBanListener,
            fakeUserReportListener = fakeUserReportListener,
        )

    /**
     * Any item of another type is left for another delegate in the same manager.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is BlogAuthorInfoModel
    }

    /**
     * Both casts depend on isForViewType having matched this position. Payloads are ignored, so
     * every bind is a full bind.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as BlogUserInfoViewHolder).bind(items[position] as BlogAuthorInfoModel)
    }

}
