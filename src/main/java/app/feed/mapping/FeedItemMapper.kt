/*
 * Maps one notification action union into an ActivityAction by testing its variants in a fixed
 * order: a plain comment action, then a reaction action, then a reply. Each branch pulls the
 * nested fragment and hands it to a FeedItemFactory function together with the matching shared
 * mapper. On the paths shown, every case resolves to a non-null value, and a null or unmatched
 * action becomes UnknownAction.
 */
package app.feed.mapping

import app.chat.mapper.UserFragmentMapper
import app.mapper3.CommentEntityMapper
import app.mapping2.MatchMapper
import app.rate.mapper.RateMapper
import etalon.sports.ru.UserNotificationQuery
import etalon.sports.ru.type.ReactionObjectType
import activity.ActivityAction
import activity.UnknownAction
import app.mapper.BaseMapper

class FeedItemMapper(
    private val commentEntityDataMapper: CommentEntityMapper,
    private val chatEntityDataMapper: UserFragmentMapper,
    private val blogEntityDataMapper: MatchMapper,
    private val reactMapper: RateMapper
) : BaseMapper<UserNotificationQuery.Action?, ActivityAction?>() {

    override fun map(from: UserNotificationQuery.Action?): ActivityAction? {


        // Checked first, so a comment action wins over any reaction or reply variant set on the
        // same object.
        if (from?.asCommentAction != null) {
            return from.asCommentAction?.comment?.fragments?.commentFragment.createCommentItemWithoutText(
                commentEntityDataMapper
            )
        }

        from?.asReactionAction?.also {
            val reactionObject = it.object_
            // The object type's raw name becomes the item title, or an empty string when the type
            // is null.
            val title = it.objectType?.rawValue ?: ""
            val reactFragment = it.reaction?.fragments?.reactFragment
            // Each type reads its own union variant from the reacted object. A null or unlisted
            // type gives UnknownAction.
            return when (it.objectType) {
                ReactionObjectType.BLOGPOST -> {
                    reactionObject?.asBlogPost?.fragments?.blogPostFragment.createBlogItem(
                        title = title,
                        reactFragment = reactFragment,
                        matchMapper = blogEntityDataMapper,
                        rateMapper = reactMapper
                    )
                }
                ReactionObjectType.CHAT -> {
                    // Chat reactions read the asChatMessage1 variant, while replies further down
                    // read asChatMessage.
                    reactionObject?.asChatMessage1?.fragments?.chatMessageFragment.createChatItemWithReactions(
                        title = title,
                        reactFragment = reactFragment,
                        chatMapper = chatEntityDataMapper,
                        rateMapper = reactMapper
                    )
                }
                ReactionObjectType.COMMENT -> {
                    reactionObject?.asComment1?.fragments?.commentFragment.createCommentItemWithReactions(
                        title = title,
                        reactFragment = reactFragment,
                        commentMapper = commentEntityDataMapper,
                        rateMapper = reactMapper
                    )
                }
                else -> { UnknownAction() }
            }
       }

        // A reply tries the chat message first and then the comment. It gives UnknownAction when
        // neither variant maps, when there is no reply variant, or when the input is null.
        return from?.asReplyAction?.let {
            val reaction = it.message
            val title = it.messageType?.rawValue ?: ""
            reaction?.asChatMessage?.let {
                it.fragments?.chatMessageFragment.createChatItem(
                    title, chatEntityDataMapper
                )
            } ?: reaction?.asComment?.let {
                it.fragments?.commentFragment.createCommentItem(title, commentEntityDataMapper)
            } ?: UnknownAction()
        } ?: UnknownAction()
    }
}
