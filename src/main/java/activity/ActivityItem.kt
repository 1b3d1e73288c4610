package activity

import app.comment.CommentEntity
import app.content.model.BlogEntity
import app.reaction.ReactEntity
import chatdata.ChatEntity
import etalon.sports.ru.user.ui.authorized.NotificationType

/**
 * One event of the user's notification list (UserNotificationQuery.listOfRecentEvents), as
 * app.feed.mapping.ItemModelMapper builds it. watchedAt is null while the event is unread.
 */
class ActivityItem(
    val eventId: String,
    val notificationType: NotificationType,
    val createdAt: Long,
    val watchedAt: Long?,
    val action: ActivityAction
) {
    val id: String get() = eventId
    val time: Long? get() = watchedAt
}

/** What an event is about (app.feed.mapping.FeedItemMapper picks the kind). */
interface ActivityAction

/** A reply to the user's comment; title is the replied object's type name. */
class CommentReplyAction(val title: String, val commentReplyAction: CommentEntity) : ActivityAction {
    val objectType: String? get() = title
    val comment: CommentEntity get() = commentReplyAction
}

/** A reply to the user's chat message. */
class ChatReplyAction(val title: String, val chatReplyAction: ChatEntity) : ActivityAction {
    val chat: ChatEntity get() = chatReplyAction
}

/** A comment on the user's post. */
class CommentAction(val commentAction: CommentEntity) : ActivityAction {
    val comment: CommentEntity get() = commentAction
}

/** A reaction to the user's comment; title is the commented object's type name. */
class CommentObjectAction(val title: String, val commentObjectAction: CommentEntity, val reaction: ReactEntity) : ActivityAction {
    val objectType: String? get() = title
    val comment: CommentEntity get() = commentObjectAction
    val userLike: ReactEntity get() = reaction
}

/** A reaction to the user's blog post. */
class BlogPostAction(val title: String, val blogPostAction: BlogEntity, val reaction: ReactEntity) : ActivityAction {
    val blogPost: BlogEntity get() = blogPostAction
    val userLike: ReactEntity get() = reaction
}

/** A reaction to the user's chat message. */
class ChatAction(val title: String, val chatAction: ChatEntity, val react: ReactEntity) : ActivityAction {
    val chat: ChatEntity get() = chatAction
    val userLike: ReactEntity get() = react
}

/** An event of a kind the app does not show. */
class UnknownAction : ActivityAction
