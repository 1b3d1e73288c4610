/*
 * Copies a parent chat message fragment into a ParentMessage entity and maps its author with the
 * user mapper.
 */
package app.chat.mapper

import chatdata.ParentMessage
import app.mapper.user.UserEntityDataMapper
import etalon.sports.ru.fragment.ParentChatMessageFragment
import okhttp3.internal.toLongOrDefault

private fun ParentChatMessageFragment.buildMemberModel(userMapper: UserEntityDataMapper): ParentMessage {
    // ctime arrives as text, and a value that does not parse as a Long, such as "abc", becomes 0L.
    return ParentMessage(
        id,
        chatId,
        text,
        ctime.toLongOrDefault(0L),
        user.fragments.userFragment.let(userMapper::mapValue),
        isEdited,
        isDeleted
    )
}

fun ParentChatMessageFragment.toMemberModel(userMapper: UserEntityDataMapper): ParentMessage {
    return buildMemberModel(userMapper)
}
