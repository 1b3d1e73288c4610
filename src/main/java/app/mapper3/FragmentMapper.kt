/*
 * Exposes the ChatMessageFragment to EditedCommentChatEntity conversion as a BaseMapper. It holds
 * the UserEntityDataMapper that the conversion needs for the author. A null fragment maps to null.
 */
package app.mapper3

import app.comment.EditedCommentChatEntity
import app.mapper.user.UserEntityDataMapper
import etalon.sports.ru.fragment.ChatMessageFragment
import app.mapper.BaseMapper

class FragmentMapper(private val userEntityDataMapper: UserEntityDataMapper) : BaseMapper<ChatMessageFragment, EditedCommentChatEntity> () {
    override fun map(from: ChatMessageFragment?): EditedCommentChatEntity? {
        return from?.let {
            it.toFragmentEntity(userEntityDataMapper)
        }
    }

}
