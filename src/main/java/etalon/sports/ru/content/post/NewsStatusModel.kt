/*
 * likesCount, title, url and userReaction can change in place, while id, type and commentsCount
 * cannot.
 */
package etalon.sports.ru.content.post

import etalon.sports.ru.ObjectType
import reaction.UserReaction

data class NewsStatusModel(
    val id: String,
    val type: ObjectType,
    var likesCount: Int,
    var title: String?,
    var url: String?,
    var userReaction: UserReaction,
    val commentsCount: Int
)
