/*
 * Renders one notification row for a like on a chat message: the liker's avatar, a like badge, the
 * message title and a sentence with the liker's name in bold, followed by the message text. Both
 * click handlers read the lateinit model set in bind, so a tap before the first bind throws. A
 * title tap reports analytics and then opens the chat message, both flagged as non-profile clicks.
 * An avatar tap opens the liker's profile and makes no analytics call.
 */
package etalon.sports.ru.user.ui.notification.adapter.holders

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.extension.appendSpace
import etalon.sports.ru.extension.applyMediumTypefaceRange
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.user.ui.R
import app.ui.bindings.CardBinding as ItemUserNotificationLikeCommentBinding
import resources.AppImageResources
import app.notification.UserNotification
import app.notification.UserNotificationLikeChatModel

class CommentLikeViewHolder(
    view: View,

    onOpenProfileListener: ((login: String) -> Unit),
    onOpenChatMessageListener: ((model: ChatMessage, isOpenProfileClick: Boolean) -> Unit),
    onSendOpenNotificationAnalytics: ((notification: UserNotification, isOpenProfileClick: Boolean) -> Unit)
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemUserNotificationLikeCommentBinding by viewBinding { view -> ItemUserNotificationLikeCommentBinding.bind(view.itemView) }

    /**
     * Rebinding replaces this value, and the listeners set in init pick up the new value on their
     * next tap.
     */
    private lateinit var model: UserNotificationLikeChatModel

    init {
        viewBinding.let {
            // Callbacks arrive as parameters and are not stored, so each handler receives them
            // through the closure created here.
            it.titleText.setOnClickListener { view ->
                handleAnalyticsAndChatClick(
                    onSendOpenNotificationAnalytics,
                    onOpenChatMessageListener
                )
            }

            // Only the avatar leads to the profile, and this path skips analytics.
            it.iconImage.setOnClickListener {
                handleProfileClick(onOpenProfileListener)
            }
        }
    }

    private fun handleAnalyticsAndChatClick(
        onSendOpenNotificationAnalytics: ((notification: UserNotification, isOpenProfileClick: Boolean) -> Unit),
        onOpenChatMessageListener: ((model: ChatMessage, isOpenProfileClick: Boolean) -> Unit)
    ) {
        onSendOpenNotificationAnalytics(model, false)
        onOpenChatMessageListener(model.chatMessage, false)
    }

    private fun handleProfileClick(followListener: ((login: String) -> Unit)) {
        followListener(model.userLike.login)
    }

    fun bind(model: UserNotificationLikeChatModel) {
        this.model = model

        viewBinding
            .apply {
                // The badge is set on every bind because holders are reused across rows.
                badgeImage.setImageResource(AppImageResources.likeBadge)
                // A null chat title falls back to a string resource; getText keeps any styling the
                // resource has, unlike getString.
                subtitleText.text = model.chatMessage.title ?: root.context.getText(R.string.emptyComment)

                iconImage.loadCircleImageWithPlaceholder(model.userLike.avatarUrl, model.userLike.avatarPlaceholder)

                val likeText = root.context.getString(R.string.user_recent_notification_like, model.userLike.name)

                // If the formatted sentence were "Ann liked", with the name "Ann", the medium
                // range would be 0 to 3.
                val factorySpeakerStartIndex = likeText.indexOf(model.userLike.name)
                val factorySpeakerEndIndex = factorySpeakerStartIndex + model.userLike.name.length

                val commentText = likeText

                // The liker's name is shown in medium typeface, followed by the message text
                val titleSpannableString = SpannableStringBuilder().apply {
                    append(commentText)
                    // The range covers only the name inside the resource sentence, so the message
                    // text appended later stays in the regular typeface.
                    applyMediumTypefaceRange(
                        factorySpeakerStartIndex,
                        factorySpeakerEndIndex
                    )
                    // The space goes after the styled range, which separates the sentence from the
                    // message text without widening the span.
                    appendSpace()
                    append(model.chatMessage.text)
                }

                titleText.text = titleSpannableString
            }
    }
}
