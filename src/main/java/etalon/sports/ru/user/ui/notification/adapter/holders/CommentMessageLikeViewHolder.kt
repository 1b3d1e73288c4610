/*
 * Renders one notification row for a like on a comment. The row shows the liker's avatar, the
 * title of the object the comment belongs to, and a sentence with the liker's name in medium
 * typeface followed by the comment text. The avatar, the title text and the subtitle each get a
 * listener once, in init, and every listener reads the lateinit model that bind sets, so bind has
 * to precede any tap. The title opens the comment after an analytics report. The subtitle opens
 * either a news item or a blog post depending on the comment's object type.
 */
package etalon.sports.ru.user.ui.notification.adapter.holders

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.appendSpace
import etalon.sports.ru.extension.applyMediumTypefaceRange
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.user.ui.R
import app.ui.bindings.CardBinding as ItemUserNotificationLikeCommentBinding
import app.notification.UserNotification
import app.notification.UserNotificationLikeCommentModel

class CommentMessageLikeViewHolder(
    view: View,

    onOpenProfileListener: ((login: String) -> Unit),
    onOpenBlogPostListener: ((id: String) -> Unit),
    onOpenNewsListener: ((id: String) -> Unit),
    onOpenCommentMessageListener: ((model: CommentModel, isOpenProfileClick: Boolean) -> Unit),
    onSendOpenNotificationAnalytics: ((notification: UserNotification, isOpenProfileClick: Boolean) -> Unit)
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemUserNotificationLikeCommentBinding by viewBinding { view -> ItemUserNotificationLikeCommentBinding.bind(view.itemView) }

    private lateinit var model: UserNotificationLikeCommentModel

    init {
        viewBinding.let {
            // The avatar opens the liker's profile without sending analytics.
            it.iconImage.setOnClickListener {
                handleProfileClick(onOpenProfileListener)
            }

            // The title sentence leads to the comment itself. Analytics is reported first, with
            // isOpenProfileClick false.
            it.titleText.setOnClickListener { view ->
                handleCommentClick(
                    onSendOpenNotificationAnalytics,
                    onOpenCommentMessageListener
                )
            }

            // The subtitle shows the parent object's title, so tapping it opens that parent rather
            // than the comment.
            it.subtitleText.setOnClickListener {
                handleNewsOrBlogClick(
                    onOpenNewsListener,
                    onOpenBlogPostListener
                )
            }
        }
    }

    private fun handleProfileClick(followListener: ((login: String) -> Unit)) {
        followListener(model.userLike.login)
    }

    private fun handleNewsOrBlogClick(
        onOpenNewsListener: ((id: String) -> Unit),
        onOpenBlogPostListener: ((id: String) -> Unit)
    ) {
        // Only ObjectType.NEWS goes to the news callback; every other object type goes to the blog
        // callback. In both cases the id passed is comment.newsId.
        if (model.comment.objectType == ObjectType.NEWS) {
            onOpenNewsListener(model.comment.newsId)
        } else {
            onOpenBlogPostListener(model.comment.newsId)
        }
    }

    private fun handleCommentClick(
        onSendOpenNotificationAnalytics: ((notification: UserNotification, isOpenProfileClick: Boolean) -> Unit),
        onOpenCommentMessageListener: ((model: CommentModel, isOpenProfileClick: Boolean) -> Unit)
    ) {
        onSendOpenNotificationAnalytics(model, false)
        onOpenCommentMessageListener(model.comment, false)
    }

    fun bind(model: UserNotificationLikeCommentModel) {
        this.model = model

        viewBinding
            .apply {
                iconImage.loadCircleImageWithPlaceholder(model.userLike.avatarUrl, model.userLike.avatarPlaceholder)

                // A missing parent object or a null title becomes an empty string, so the check
                // below treats both the same way as an empty title.
                val commentTitle = model.comment.parentObject?.title ?: ""
                // For example, an empty title shows the untitled string, while "Match report" is
                // shown unchanged.
                val parentText =
                    if (commentTitle.isEmpty()) root.context.getString(R.string.untitled) else commentTitle

                subtitleText.text = parentText

                val likeText = root.context.getString(R.string.user_recent_notification_like, model.userLike.name)

                // The styled range is found by searching for the name, so the name has to appear
                // in the formatted resource sentence. The first match is used.
                val factorySpeakerStartIndex = likeText.indexOf(model.userLike.name)
                val factorySpeakerEndIndex = factorySpeakerStartIndex + model.userLike.name.length

                // The liker's name is shown in medium typeface, followed by the comment text
                val titleSpannableString = SpannableStringBuilder().apply {
                    append(likeText)
                    // Offsets from likeText apply directly here because likeText is the first and
                    // only content in the builder at this point.
                    applyMediumTypefaceRange(
                        factorySpeakerStartIndex,
                        factorySpeakerEndIndex
                    )
                    // The comment text is appended after the styling step, so it remains outside
                    // the medium typeface range.
                    appendSpace()
                    append(model.comment.text)
                }

                titleText.text = titleSpannableString
            }
    }
}
