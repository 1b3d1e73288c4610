/*
 * Converts a network ParentChatMessageFragment into a stored ParentMessage through toMemberModel
 * and the injected UserEntityDataMapper; null input gives null.
 */
package app.chat.mapper

import chatdata.ParentMessage
import app.mapper.user.UserEntityDataMapper
import etalon.sports.ru.fragment.ParentChatMessageFragment
import app.mapper.BaseMapper

class MemberMapper(
    private val userMapper: UserEntityDataMapper
) : BaseMapper<ParentChatMessageFragment, ParentMessage>() {

    override fun map(input: ParentChatMessageFragment?): ParentMessage? = input?.toMemberModel(userMapper)
}
