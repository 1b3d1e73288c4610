package history.model

import app.chat.mapper.UserFragmentMapper
import app.mapper3.CommentEntityMapper
import etalon.sports.ru.UserCommentsQuery

/** The history page's messages as entities: a comment as CommentEntity, a chat message as ChatEntity. */
class HistoryEntityMapper(
    private val commentMapper: CommentEntityMapper,
    private val userFragmentMapper: UserFragmentMapper
) {
    fun map(messages: List<UserCommentsQuery.Message?>): List<Any> = messages.mapNotNull { message ->
        message?.asComment?.fragments?.commentFragment?.let { commentMapper.map(it) }
            ?: message?.asChatMessage?.fragments?.chatMessageFragment?.let { userFragmentMapper.map(it) }
    }
}
