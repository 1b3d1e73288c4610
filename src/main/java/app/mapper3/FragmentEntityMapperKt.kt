/*
 * Builds an EditedCommentChatEntity from a ChatMessageFragment. The raw reaction string becomes a
 * UserReaction, ctime becomes a Long, and the nested user fragment goes through
 * UserEntityDataMapper.
 */
package app.mapper3

import app.comment.EditedCommentChatEntity
import app.mapper.user.UserEntityDataMapper
import etalon.sports.ru.fragment.ChatMessageFragment
import reaction.UserReaction

fun ChatMessageFragment.toFragmentEntity(userEntityDataMapper: UserEntityDataMapper) = buildFragmentEntity(this, userEntityDataMapper)

private fun buildFragmentEntity(fragment: ChatMessageFragment, userEntityDataMapper: UserEntityDataMapper): EditedCommentChatEntity{
    // Unknown or missing reaction values fall back to NONE
    val reaction = try {
        // valueOf needs the exact constant name, case included, so a raw value in another case
        // also ends in the catch and becomes NONE.
        UserReaction.valueOf(fragment.userReaction.rawValue ?: "")
    } catch (t: Throwable) {
        UserReaction.NONE
    }

    // The !! on the mapped user throws when the mapper returns null, so the whole fragment fails
    // to convert.
    return EditedCommentChatEntity(
        id = fragment.id,
        chatId = fragment.chatId,
        time = fragment.ctime.toLong(),
        text = fragment.text,
        likesCount = fragment.likesCount,
        userReaction = reaction,
        isEdited = fragment.isEdited,
        isDeleted = fragment.isDeleted,
        user = userEntityDataMapper.map(fragment.user.fragments.userFragment)!!
    )
}
