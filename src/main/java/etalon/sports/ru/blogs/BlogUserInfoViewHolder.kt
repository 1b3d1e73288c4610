/*
 * Binds a blog post's author header row (avatar, name, date, status, draft marker) and runs its
 * overflow menu. bind stores the model that every click handler later reads, so no click can be
 * handled before bind has run. Tapping the more icon works out which menu items to show from
 * isUserContent and isModerator, reports the open, and shows the menu through a lazily built
 * helper. Picking an item sends the current post or user id to the matching callback. The
 * popupVisible flag is shared by the item listener and the dismiss callback, and decides whether a
 * dismissal is reported as a close.
 */
package etalon.sports.ru.blogs

import android.view.View

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import userstatus.UserStatusBinder

import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.enums.PublishStatus
import etalon.sports.ru.extension.createPopupMenu
import etalon.sports.ru.extension.formatDayMonthTimeLocalized
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.blogs.databinding.ItemBlogUserInfoBinding

import reaction.ReactionAction
import reaction.UserReaction

class BlogUserInfoViewHolder(
    view: View,
    private val onOpenProfileListener: (blogAuthorId: String) -> Unit,
    private val onComplaintBlogPost: (blogPostId: String) -> Unit,
    private val onRemoveBlogPost: (blogPostId: String) -> Unit,
    private val onEditBlogPost: (blogPostId: String) -> Unit,
    private val onBanUser: (userId: String) -> Unit,
    private val isUserContent: (userId: String) -> Boolean,
    private val isModerator: () -> Boolean,
    private val onOpenPopupMenuListener: (blogPostId: String) -> Unit,
    private val onClosePopupMenuListener: (blogPostId: String) -> Unit,
    private val reactionListener: (
        action: ReactionAction,
        type: ObjectType,
        blogPostId: String,
        reaction: UserReaction,
        entryRate: Int,
    ) -> Unit,
    private val fakeUserBanListener: (userId: String) -> Unit,
    private val fakeUserReportListener: (userId: String) -> Unit,
) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemBlogUserInfoBinding::bind)

    /**
     * Built on first access in onMoreClick. Ids are read at click time through the model getters,
     * so a recycled holder reports the post it is bound to now. Every item, handled or not,
     * returns true.
     */
    private val popupMenu by lazy {
        PopupMenu(itemView.context, viewBinding.imgMore).apply {
            inflate(BlogsLayoutIds.blogItemLayoutId)
            setOnMenuItemClickListener {
                popupVisible = false
                when (it.itemId) {
                    PopupMenuIds.EDIT -> onEditBlogPost(blogPostId)
                    PopupMenuIds.REMOVE -> onRemoveBlogPost(blogPostId)
                    PopupMenuIds.COMPLAINT -> onComplaintBlogPost(blogPostId)
                    PopupMenuIds.BAN_USER -> onBanUser(userId)
                    // Like and dislike differ only in the reaction sent; both pass a fixed entry
                    // rate of 5.
                    PopupMenuIds.LIKE -> reactionListener(
                        ReactionAction.RATE,
                        ObjectType.BLOGPOST,
                        blogPostId,
                        UserReaction.LIKE,
                        5
                    )

                    PopupMenuIds.DISLIKE -> reactionListener(
                        ReactionAction.RATE,
                        ObjectType.BLOGPOST,
                        blogPostId,
                        UserReaction.DISLIKE,
                        5
                    )

                    PopupMenuIds.FAKE_USER_REPORT -> fakeUserReportListener(userId)
                    PopupMenuIds.FAKE_USER_BAN -> fakeUserBanListener(userId)
                }

                true
            }
        }
    }

    // Cleared when a menu item is picked, so dismissing the menu then does not report a close.
    private var popupVisible: Boolean = true
    /**
     * Both getters read the lateinit model, so touching them before bind throws
     * UninitializedPropertyAccessException.
     */
    private val blogPostId: String get() = model.blogPostId
    private val userId: String get() = model.userModel.id
    /**
     * Accessing this also builds popupMenu. The lambda reports a close only while popupVisible is
     * still true.
     */
    private val menuHelper by lazy {
        viewBinding.imgMore.createPopupMenu(popupMenu.menu as MenuBuilder) {
            if (popupVisible) {
                onClosePopupMenuListener(blogPostId)
            }
        }
    }

    private lateinit var model: BlogAuthorInfoModel

    init {
        viewBinding.imgAuthor.setOnClickListener(::onAvatarClick)
        viewBinding.txtName.setOnClickListener(::onNameClick)
        viewBinding.imgMore.setOnClickListener(::onMoreClick)
    }

    private fun onAvatarClick(view: View) = onOpenProfileListener(model.userModel.id)

    private fun onNameClick(view: View) = onOpenProfileListener(model.userModel.id)

    /**
     * With these rules, a non-moderator on their own post sees edit, remove and both fake-user
     * items. A moderator on someone else's post sees complaint, remove, ban, like and dislike.
     */
    private fun onMoreClick(view: View) {
        val isUserContent = isUserContent(userId)
        popupMenu.menu.apply {
            findItem(PopupMenuIds.COMPLAINT).isVisible = !isUserContent
            findItem(PopupMenuIds.EDIT).isVisible = isUserContent
            findItem(PopupMenuIds.REMOVE).isVisible = isUserContent || isModerator()
            findItem(PopupMenuIds.BAN_USER).isVisible = isModerator()

            findItem(PopupMenuIds.LIKE).isVisible = isModerator()
            findItem(PopupMenuIds.DISLIKE).isVisible = isModerator()

            findItem(PopupMenuIds.FAKE_USER_BAN).isVisible = !isModerator()
            findItem(PopupMenuIds.FAKE_USER_REPORT).isVisible = !isModerator()
        }
        onOpenPopupMenuListener(model.blogPostId)

        // Reset on every open, because a pick during the previous showing left the flag false.
        popupVisible = true
        menuHelper.show()
    }

    /**
     * Must run before any click on this row, since every handler reads model.
     */
    fun bind(blogAuthorInfoModel: BlogAuthorInfoModel) {
        model = blogAuthorInfoModel
        viewBinding.imgAuthor.loadCircleImageWithPlaceholder(
            blogAuthorInfoModel.userModel.avatarUrl,
            blogAuthorInfoModel.userModel.avatarPlaceholder
        )

        viewBinding.txtName.text = blogAuthorInfoModel.userModel.name
        viewBinding.txtDate.text = blogAuthorInfoModel.publishTime.formatDayMonthTimeLocalized()
        UserStatusBinder.bind(viewBinding.txtStatus, blogAuthorInfoModel.userModel)

        // Only UNPUBLISHED counts as a draft. Both views are set on every bind, so a recycled
        // holder never keeps a stale draft marker, and GONE frees their space.
        val isDraft = blogAuthorInfoModel.status == PublishStatus.UNPUBLISHED
        viewBinding.txtDraft.visibility = if (isDraft) View.VISIBLE else View.GONE
        viewBinding.dividerDraft.visibility = if (isDraft) View.VISIBLE else View.GONE
    }
}
