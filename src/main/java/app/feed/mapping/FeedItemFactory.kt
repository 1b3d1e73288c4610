/*
 * Extension functions that turn nullable feed fragments into an ActivityAction by running each
 * fragment through its injected mapper and wrapping the result with the given title. The reaction
 * variants also map the ReactFragment, and both mappings must give a value. Whenever a needed
 * mapping yields null, the elvis fallback returns UnknownAction, so callers never get null back.
 * FeedItemMapper calls these functions, and each one picks the concrete action type that fits its
 * notification.
 */
package app.feed.mapping

import app.chat.mapper.UserFragmentMapper
import app.mapper3.CommentEntityMapper
import app.mapping2.MatchMapper
import app.rate.mapper.RateMapper
import etalon.sports.ru.fragment.BlogPostFragment
import etalon.sports.ru.fragment.ChatMessageFragment
import etalon.sports.ru.fragment.CommentFragment
import etalon.sports.ru.fragment.ReactFragment
import activity.ActivityAction
import activity.BlogPostAction
import activity.ChatAction
import activity.ChatReplyAction
import activity.CommentAction
import activity.CommentObjectAction
import activity.CommentReplyAction
import activity.UnknownAction

fun BlogPostFragment?.createBlogItem(
    title: String,
    reactFragment: ReactFragment?,
    matchMapper: MatchMapper,
    rateMapper: RateMapper
): ActivityAction {
    // The inner let returns null when the reaction does not map, so a missing reaction, like a
    // missing blog post, ends in UnknownAction rather than a BlogPostAction with no reaction.
    return matchMapper.mapItem(this)?.let { blogPostAction ->
        rateMapper.mapItem(reactFragment)?.let { reaction ->
            BlogPostAction(
                title = title,
                blogPostAction = blogPostAction,
                reaction = reaction
            )
        }
    } ?: UnknownAction()
}

fun ChatMessageFragment?.createChatItem(
    title: String,
    chatMapper: UserFragmentMapper
): ActivityAction {
    // Only the message mapping has to succeed here, because no reaction is involved.
    return chatMapper.mapItem(this)?.let { chatReplyAction ->
        ChatReplyAction(
            title = title,
            chatReplyAction = chatReplyAction
        )
    } ?: UnknownAction()
}

fun ChatMessageFragment?.createChatItemWithReactions(
    title: String,
    reactFragment: ReactFragment?,
    chatMapper: UserFragmentMapper,
    rateMapper: RateMapper
): ActivityAction {
    // Same two-step rule as the blog variant: a ChatAction is built only when the message and the
    // reaction both map.
    return chatMapper.mapItem(this)?.let { chatReplyAction ->
        rateMapper.mapItem(reactFragment)?.let { reaction ->
            ChatAction(
                title = title,
                chatAction = chatReplyAction,
                react = reaction
            )
        }
    } ?: UnknownAction()
}

/**
 * Used for reactions on comments, so it wraps the result in CommentObjectAction.
 */
fun CommentFragment?.createCommentItemWithReactions(
    title: String,
    reactFragment: ReactFragment?,
    commentMapper: CommentEntityMapper,
    rateMapper: RateMapper
): ActivityAction {
    // Needs both the comment and the reaction mapping to give a value, otherwise it returns
    // UnknownAction.
    return commentMapper.mapItem(this)?.let { commentObjectAction ->
        rateMapper.mapItem(reactFragment)?.let { reaction ->
            CommentObjectAction(
                title = title,
                commentObjectAction = commentObjectAction,
                reaction = reaction
            )
        }
    } ?: UnknownAction()
}

/**
 * Used for replies, so it wraps the result in CommentReplyAction.
 */
fun CommentFragment?.createCommentItem(
    title: String,
    commentMapper: CommentEntityMapper
): ActivityAction {
    return commentMapper.mapItem(this)?.let { commentReplyAction ->
        CommentReplyAction(
            title = title,
            commentReplyAction = commentReplyAction
        )
    } ?: UnknownAction()
}

/**
 * No title is taken, so the result depends only on whether the comment maps.
 */
fun CommentFragment?.createCommentItemWithoutText(
    commentMapper: CommentEntityMapper
): ActivityAction {
    return commentMapper.mapItem(this)?.let { commentAction ->
        CommentAction(
            commentAction = commentAction
        )
    } ?: UnknownAction()
}
