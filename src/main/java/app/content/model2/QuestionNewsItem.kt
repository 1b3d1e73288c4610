package app.content.model2

import etalon.sports.ru.user.model.UserModel

/**
 * The "ask the author" row of an article: its author and the signed-in user, if any.
 */
data class QuestionNewsItem(val author: UserModel, val user: UserModel?)
