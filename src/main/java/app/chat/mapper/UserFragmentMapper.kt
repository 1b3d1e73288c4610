/*
 * Converts a network ChatMessageFragment into a stored ChatEntity through toUserModel; the quoted
 * parent message is handled by the MemberMapper held as parentChatMapper.
 */
package app.chat.mapper

import chatdata.ChatEntity
import app.mapper.user.UserEntityDataMapper
import etalon.sports.ru.fragment.ChatMessageFragment
import app.mapper.BaseMapper

class UserFragmentMapper(
    private val userMapper: UserEntityDataMapper,
    private val parentChatMapper: MemberMapper
) : BaseMapper<ChatMessageFragment, ChatEntity>() {

    override fun map(input: ChatMessageFragment?): ChatEntity? = input?.toUserModel(userMapper, parentChatMapper)
}
