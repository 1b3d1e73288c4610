/*
 * Builds a domain ChatMessage from a stored ChatEntity. Most fields are copied in constructor
 * order, the author goes through the user mapper and the quoted parent message goes through
 * ParentChatMapper.
 */
package app.chat.mapper

import etalon.sports.ru.chat.domain.model.unknownChatUser
import chatdata.ChatEntity
import app.mapper.user.UserModelDataMapper
import etalon.sports.ru.chat.domain.model.ChatMessage

private fun ChatEntity.buildChatEntity(userMapper: UserModelDataMapper, parentChatMapper: ParentChatMapper): ChatMessage {
    // A user that the mapper cannot resolve is replaced by unknownChatUser, so the message always
    // has an author.
    return ChatMessage(
        raw,
        roomId,
        time,
        text,
        userMapper.mapValue(user) ?: unknownChatUser,
        parentChatMapper.mapOrNull(parentMessage),
        likesCount,
        userReaction,
        isEdited,
        isDeleted,
        roomName = roomName
    )
}

fun ChatEntity.toChatEntity(userMapper: UserModelDataMapper, parentChatMapper: ParentChatMapper): ChatMessage {
    return buildChatEntity(userMapper, parentChatMapper)
}
