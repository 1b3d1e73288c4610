package history.model

import app.chat.mapper.ChatMapper
import app.comment.CommentEntity
import app.mapper3.CommentMapper
import chatdata.ChatEntity
import etalon.sports.ru.base.MessageModel

/** The history's rows: CommentModel for a comment entity, ChatMessage for a chat entity. */
class HistoryModelDataEntity(
    private val commentMapper: CommentMapper,
    private val chatMapper: ChatMapper
) {
    fun map(entities: List<Any>): List<MessageModel> = entities.mapNotNull {
        when (it) {
            is CommentEntity -> commentMapper.map(it)
            is ChatEntity -> chatMapper.map(it)
            else -> null
        }
    }
}
