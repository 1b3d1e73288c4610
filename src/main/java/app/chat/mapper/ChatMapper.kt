/*
 * Turns a ChatEntity into a ChatMessage by calling toChatEntity with the injected user and
 * parent-message mappers; a null entity maps to null.
 */
package app.chat.mapper

import chatdata.ChatEntity
import app.mapper.user.UserModelDataMapper
import etalon.sports.ru.chat.domain.model.ChatMessage
import app.mapper.BaseMapper

class ChatMapper(
    private val userMapper: UserModelDataMapper,
    private val parentChatMapper: ParentChatMapper
) : BaseMapper<ChatEntity, ChatMessage>() {

    override fun map(input: ChatEntity?): ChatMessage? = input?.toChatEntity(userMapper, parentChatMapper)
}
