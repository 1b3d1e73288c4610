/*
 * Converts a stored ParentMessage into the domain ParentChatMessage through toParentChatEntity and
 * the injected user mapper; null input gives null.
 */
package app.chat.mapper

import chatdata.ParentMessage
import app.mapper.user.UserModelDataMapper
import etalon.sports.ru.chat.domain.model.ParentChatMessage
import app.mapper.BaseMapper

class ParentChatMapper(
    private val userMapper: UserModelDataMapper
) : BaseMapper<ParentMessage, ParentChatMessage>() {

    override fun map(input: ParentMessage?): ParentChatMessage? = input?.toParentChatEntity(userMapper)
}
