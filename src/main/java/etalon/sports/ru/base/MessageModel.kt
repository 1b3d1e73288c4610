package etalon.sports.ru.base

/** A row of a user's comment history: a comment (CommentModel) or a chat message (ChatMessage). */
interface MessageModel {
    val id: String
}
