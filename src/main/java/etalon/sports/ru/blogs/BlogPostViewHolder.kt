/*
 * Displays a blog post card by extending ContentViewHolder. The base class receives the content,
 * social and comment bindings found in the item view, and this class adds an author header and an
 * overflow menu. bindBlogPost stores the post in a lateinit field, and every click handler, menu
 * action and bindStructuredDescription read that field, so binding must come before any of them.
 * Tapping the more icon sets which menu items are visible from isUserContent and isModerator,
 * reports the open, and shows the popup. Picking an item clears menuReady, so the dismiss that
 * follows does not also report a close.
 */
package etalon.sports.ru.blogs

import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.GroupedTextBinding
import app.ui.binding.ItemCardBinding
import app.ui.binding.PollItemBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.blogs.databinding.ItemBlogPostListBinding
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.content.ContentViewHolder
import etalon.sports.ru.content.enums.PublishStatus
import etalon.sports.ru.extension.createPopupMenu
import etalon.sports.ru.extension.formatDayMonthTimeLocalized
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import app.content.model2.BlockModel
import app.content.model2.BlogModel
import reaction.ReactionAction
import reaction.UserReaction
import userstatus.UserStatusBinder

/**
 * The base class gets onClickListener through an unchecked cast to (Any) -> Unit. The listeners
 * not passed up are captured by the lazy menu and the click handlers in init.
 */
class BlogPostViewHolder constructor(
    view: View,
    linkListener: (link: String) -> Unit,
    onClickListener: (currentNews: BlogModel) -> Unit,
    onPollListener: (voteId: String, voteUrl: String, contentId: String, choiceIds: String) -> Unit,
    onCommentListener: (objectType: ObjectType, objectId: String, sectionType: CommentSectionType) -> Unit,
    reactionListener: (ReactionAction, ObjectType,String,UserReaction, Int) -> Unit,
    onShareListener: (id: String, headlineText: String, shareUrl: String) -> Unit,
    onUserClickListener: (String) -> Unit,
    onComplaintBlogPost: (String) -> Unit,
    onRemoveBlogPost: (String) -> Unit,
    onCreateOrEditBlogPost: (String) -> Unit,
    onBanUser: (String) -> Unit,
    isUserContent: (String) -> Boolean,
    isModerator: () -> Boolean,
    onOpenPopupMenuListener: (String) -> Unit,
    onClosePopupMenuListener: (String) -> Unit,
    fakeUserBanListener: (userId: String) -> Unit,
    fakeUserReportListener: (userId: String) -> Unit,
): ContentViewHolder(
    view = view,
    contentViewBinding = PollItemBinding.bind(view.findViewById(R.id.ltBlogPostContent)),
    contentSocialViewBinding = ItemCardBinding.bind(view.findViewById(R.id.ltBlogPostSocial)),
    newsCommentViewBinding = GroupedTextBinding.bind(view.findViewById(R.id.ltBlogPostComment)),
    linkListener = linkListener,
    onClickListener = onClickListener as (Any) -> Unit,
    onPollListener = onPollListener,
    onCommentListener = onCommentListener,
    reactionListener = reactionListener,
    onShareListener = onShareListener
) {

    // Cleared when a menu item is picked, so dismissing the menu then does not report a close.
    private var menuReady = true
    override val objectType = ObjectType.BLOGPOST
    private val viewBinding by viewBinding(ItemBlogPostListBinding::bind)

    // Reading this before the first bindBlogPost throws UninitializedPropertyAccessException.
    private lateinit var blogPost: BlogModel

    // Built on first access and anchored to imgMore. Its menu also serves as the item source for
    // moreMenu, so visibility changes made in onMoreClick show up there.
    private val postMenu by lazy {
        PopupMenu(itemView.context, viewBinding.ltUserInfo.imgMore).apply {
            inflate(BlogsLayoutIds.blogItemLayoutId)
            setOnMenuItemClickListener { item: MenuItem ->
                onMenuItemClick(
                    onCreateOrEditBlogPost,
                    onRemoveBlogPost,
                    onComplaintBlogPost,
                    onBanUser,
                    reactionListener,
                    fakeUserReportListener,
                    fakeUserBanListener,
                    item,
                )
            }
        }
    }
    // Edit, remove and complaint pass the post id, while ban and both fake-user actions pass the
    // author id.
    private fun onMenuItemClick(
        onCreateOrEditBlogPost: (String) -> Unit,
        onRemoveBlogPost: (String) -> Unit,
        onComplaintBlogPost: (String) -> Unit,
        onBanUser: (String) -> Unit,
        reactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
        fakeUserReportListener: (userId: String) -> Unit,
        fakeUserBanListener: (userId: String) -> Unit,
        item: MenuItem,
    ): Boolean {
        // This is cleared before dispatch so that the dismiss callback in moreMenu skips
        // onClosePopupMenuListener after a pick.
        menuReady = false
        when (item.itemId) {
            R.id.menuEdit -> {
                onCreateOrEditBlogPost.invoke(blogPost.id)
            }
            R.id.menuRemove -> {
                onRemoveBlogPost(blogPost.id)
            }
            R.id.menuComplaint -> {
                onComplaintBlogPost(blogPost.id)
            }
            R.id.menuBanUser -> {
                onBanUser.invoke(blogPost.author.id)
            }
            R.id.menuLike -> {
                // Like sends (RATE, BLOGPOST, post id, LIKE, 5), and dislike differs only in the
                // reaction.
                reactionListener(ReactionAction.RATE,ObjectType.BLOGPOST,blogPost.id, UserReaction.LIKE, 5)
            }
            R.id.menuDislike -> {
                reactionListener(ReactionAction.RATE,ObjectType.BLOGPOST,blogPost.id, UserReaction.DISLIKE, 5)
            }
            R.id.menuFakeUserReport -> {
                fakeUserReportListener.invoke(blogPost.author.id)
            }
            R.id.menuFakeUserBan -> {
                fakeUserBanListener.invoke(blogPost.author.id)
            }
        }
        // Returns true for every item id, including ones no branch matches.
        return true
    }
    // The lambda reports a close only while menuReady is still true, which means the menu ended
    // without a pick.
    private val moreMenu by lazy {
        viewBinding.ltUserInfo.imgMore.createPopupMenu(postMenu.menu as MenuBuilder) {
            if (menuReady) {
                onClosePopupMenuListener(blogPost.id)
            }
        }
    }

    init {
        // These listeners are set once per holder but read blogPost at click time, so a recycled
        // holder acts on whatever post it currently shows.
        with(viewBinding.ltUserInfo) {
            // The avatar and the name both open the author's profile by author id, and the clicked
            // view is not used.
            imgAuthor.setOnClickListener { onAuthorClick(onUserClickListener, it) }
            txtName.setOnClickListener { onNameClick(onUserClickListener, it) }
            imgMore.setOnClickListener { onMoreClick(isUserContent, onOpenPopupMenuListener, isModerator, it) }
        }
    }

    private fun onAuthorClick(onUserClickListener: (String) -> Unit, it: View?) {
        onUserClickListener.invoke(blogPost.author.id)
    }

    private fun onNameClick(onUserClickListener: (String) -> Unit, it: View?) {
        onUserClickListener.invoke(blogPost.author.id)
    }

    // For example, a non-moderator viewing their own post sees edit, remove and both fake-user
    // items, while complaint, ban, like and dislike are hidden. A moderator viewing someone else's
    // post sees complaint, remove, ban, like and dislike.
    private fun onMoreClick(
        isUserContent: (String) -> Boolean,
        onOpenPopupMenuListener: (String) -> Unit,
        isModerator: () -> Boolean,
        it: View?
    ) {
        val isMine = isUserContent(blogPost.author.id)

        val menu = postMenu.menu
        menu.findItem(R.id.menuComplaint).isVisible = !isMine
        menu.findItem(R.id.menuEdit).isVisible = isMine
        // Remove is shown to the author or to a moderator, and isModerator() is called again for
        // each line.
        menu.findItem(R.id.menuRemove).isVisible = isMine || isModerator()
        menu.findItem(R.id.menuBanUser).isVisible = isModerator()
        menu.findItem(R.id.menuLike).isVisible = isModerator()
        menu.findItem(R.id.menuDislike).isVisible = isModerator()
        menu.findItem(R.id.menuFakeUserBan).isVisible = !isModerator()
        menu.findItem(R.id.menuFakeUserReport).isVisible = !isModerator()
        onOpenPopupMenuListener(blogPost.id)
        // menuReady is reset after the open is reported and before show, because an earlier pick
        // may have left it false.
        menuReady = true
        moreMenu.show()
    }

    fun bindBlogPost(blogPost: BlogModel) {
        this.blogPost = blogPost
        // The post is stored before super.bind2, so bindStructuredDescription sees the new post if
        // the base calls it while binding.
        super.bind2(blogPost)
        with(viewBinding.ltUserInfo) {
            imgAuthor.loadCircleImageWithPlaceholder(blogPost.author.avatarUrl, blogPost.author.avatarPlaceholder)
            txtName.text = blogPost.author.name
            txtDate.text = blogPost.published.formatDayMonthTimeLocalized()
            val isUnpublished = blogPost.status == PublishStatus.UNPUBLISHED
            // The draft label and its divider appear only for UNPUBLISHED posts. Every other
            // status sets both to GONE, so they take no space.
            txtDraft.visibility = if (isUnpublished) View.VISIBLE else View.GONE
            dividerDraft.visibility = if (isUnpublished) View.VISIBLE else View.GONE

            UserStatusBinder.bind(txtStatus, blogPost.author)
        }
    }

    override fun bindStructuredDescription(
        viewBinding: PollItemBinding,
        contentId: String,
        structuredDescription: List<BlockModel>,
        leadType: MVTModel,
    ) {
        // The structuredDescription argument is replaced with blogPost.structuredBody, and the
        // other arguments pass through unchanged.
        super.bindStructuredDescription(
            viewBinding,
            contentId,
            blogPost.structuredBody,
            leadType,
        )
    }

}
