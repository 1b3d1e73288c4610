/*
 * Builds a stored ChatEntity from a chat message fragment, mapping the author, the optional parent
 * message and the reaction along the way.
 */
package app.chat.mapper

import chatdata.ChatEntity
import app.mapper.user.UserEntityDataMapper
import etalon.sports.ru.fragment.ChatMessageFragment
import okhttp3.internal.toLongOrDefault
import reaction.UserReaction

private fun ChatMessageFragment.buildUserModel(userMapper: UserEntityDataMapper, parentChatMapper: MemberMapper): ChatEntity {
    // A ctime that does not parse becomes 0L. The reaction is matched to UserReaction by constant
    // name, and a name with no match there falls back to NONE. The room title is null when the
    // room is absent.
    return ChatEntity(
        id,
        chatId,
        text,
        ctime.toLongOrDefault(0L),
        user.fragments.userFragment.let(userMapper::mapValue),
        parentMessage?.fragments?.parentChatMessageFragment.let(parentChatMapper::mapOrNull),
        likesCount,
        kotlin.runCatching { UserReaction.valueOf(userReaction.name) }.getOrDefault(UserReaction.NONE),
        isEdited,
        isDeleted,
        room?.title
    )
}

fun ChatMessageFragment.toUserModel(userMapper: UserEntityDataMapper, parentChatMapper: MemberMapper): ChatEntity {
    return buildUserModel(userMapper, parentChatMapper)
}
