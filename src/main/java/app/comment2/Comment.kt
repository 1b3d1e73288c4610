/*
 * Declares the comment contract: id, author, timestamp, news id and object type are read-only,
 * while text, rating, hidden flag and reaction are mutable.
 */
package app.comment2

import etalon.sports.ru.ObjectType
import etalon.sports.ru.user.model.UserModel
import base.BaseModel
import reaction.UserReaction

/**
 * Интерфейс комментария
 */
interface Comment: BaseModel {
    val id: String
    var text: String
    var rating: Int
    val objectType: ObjectType
    val newsId: String
    val user: UserModel
    val timestamp: Long
    var isHidden: Boolean
    var userReaction: UserReaction
}
