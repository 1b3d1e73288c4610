/*
 * Builds the domain ParentChatMessage from a stored ParentMessage, copying its fields in order.
 */
package app.chat.mapper

import etalon.sports.ru.chat.domain.model.unknownChatUser
import chatdata.ParentMessage
import app.mapper.user.UserModelDataMapper
import etalon.sports.ru.chat.domain.model.ParentChatMessage

private fun ParentMessage.buildParentChatEntity(userMapper: UserModelDataMapper): ParentChatMessage {
    // An author that the user mapper cannot resolve becomes unknownChatUser, so the result never
    // lacks a user.
    return ParentChatMessage(
        id,
        roomId,
        time,
        text,
        userMapper.mapValue(user) ?: unknownChatUser,
        isEdited,
        isDeleted
    )
}

fun ParentMessage.toParentChatEntity(userMapper: UserModelDataMapper): ParentChatMessage {
    return buildParentChatEntity(userMapper)
}
