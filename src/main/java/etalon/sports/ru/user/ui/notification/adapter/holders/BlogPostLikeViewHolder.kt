/*
 * Renders one notification row saying a user liked a blog post, and routes its two tap targets to
 * callbacks supplied by the caller. Both click handlers read the lateinit model that bind stores,
 * so bind must run before any tap can work. Tapping the title text opens the liker's profile by
 * login. Tapping the container first reports analytics and then opens the post by id.
 */
package etalon.sports.ru.user.ui.notification.adapter.holders

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.applyMediumTypefaceRange
import etalon.sports.ru.extension.getDimensionPixel
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.ui.UserIconIds
import app.ui.bindings.CardBinding as ItemUserNotificationLikeCommentBinding
import app.notification.UserNotification
import app.notification.UserNotificationLikeBlogModel
import ui.ClickableSpanHelper

class BlogPostLikeViewHolder(
    view: View,

    onOpenProfileListener: ((login: String) -> Unit),
    onOpenBlogPostListener: ((id: String) -> Unit),
    onSendOpenNotificationAnalytics: ((notification: UserNotification, isOpenProfileClick: Boolean) -> Unit)
) : RecyclerView.ViewHolder(view) {

    private val blogPostListener: ((id: String) -> Unit) = onOpenBlogPostListener
    private val analyticsListener: ((notification: UserNotification, isOpenProfileClick: Boolean) -> Unit) = onSendOpenNotificationAnalytics

    private val viewBinding: ItemUserNotificationLikeCommentBinding by viewBinding { view -> ItemUserNotificationLikeCommentBinding.bind(view.itemView) }

    /**
     * Replaced on every bind, so the listeners registered once in init always act on the row most
     * recently bound to this holder.
     */
    private lateinit var model: UserNotificationLikeBlogModel

    private val accentColor by lazy { view.getDimensionPixel(UserIconIds.iconRes) }

    init {
        // The lambda reads model when the tap happens, not when it is registered, so it keeps
        // working after the holder is rebound to another row.
        ClickableSpanHelper.setOnTextClickListener(viewBinding.titleText) {
            onOpenProfileListener(model.userLike.login)
        }

        viewBinding.container.let {
            it.setOnClickListener {
                handleBlogPostClick()
            }
        }
    }

    /**
     * Analytics is sent before navigation, with isOpenProfileClick false because this path opens
     * the post, not a profile.
     */
    private fun handleBlogPostClick() {
        analyticsListener(model, false)
        blogPostListener(model.blogPost.id)
    }

    fun bind(model: UserNotificationLikeBlogModel) {
        this.model = model

        viewBinding
            .apply {
                iconImage.loadCircleImageWithPlaceholder(model.userLike.avatarUrl, model.userLike.avatarPlaceholder)

                // An empty title falls back to the untitled string in both texts.
                val blogPostTitle = if (model.blogPost.title.isEmpty()) {
                    root.context.getString(R.string.untitled)
                } else {
                    model.blogPost.title
                }

                subtitleText.text = blogPostTitle

                val likeText = root.context.getString(
                    R.string.user_recent_notification_like_blog_post,
                    model.userLike.name,
                    blogPostTitle
                )

                // indexOf takes the first occurrence of the name in the formatted sentence and
                // relies on the resource placing it there. For a sentence "Ann liked Post" and the
                // name "Ann", start is 0 and end is 3.
                val factorySpeakerStartIndex = likeText.indexOf(model.userLike.name)
                val factorySpeakerEndIndex = factorySpeakerStartIndex + model.userLike.name.length

                // The liker's name is shown in medium typeface
                val titleSpannableString = SpannableStringBuilder().apply {
                    append(likeText)
                    // The builder starts empty, so offsets measured in likeText are valid offsets
                    // into the builder once it has been appended.
                    applyMediumTypefaceRange(
                        factorySpeakerStartIndex,
                        factorySpeakerEndIndex
                    )
                }

                titleText.text = titleSpannableString
            }
    }
}
