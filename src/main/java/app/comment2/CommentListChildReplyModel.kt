package app.comment2

import etalon.sports.ru.user.model.UserAuthorizedModel

/**
 * Модель ответа на комментарий вместе с авторизованным пользователем.
 */
data class CommentListChildReplyModel(
    val userAuthorized: UserAuthorizedModel?,
    val comment: Comment
)
