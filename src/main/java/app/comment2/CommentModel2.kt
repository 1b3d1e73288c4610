package app.comment2

import etalon.sports.ru.ObjectType
import etalon.sports.ru.user.model.UserModel
import reaction.UserReaction

/**
 * Комментарий для списка комментариев.
 */
class CommentModel2(
    override val id: String = "",
    override var text: String = "",
    override var rating: Int = 0,
    override var userReaction: UserReaction = UserReaction.NONE,
    override var isHidden: Boolean = false,
    override val objectType: ObjectType = ObjectType.UNKNOWN,
    override val newsId: String = "",
    override val user: UserModel = CommentDefaults.getDefaultUser(),
    override val timestamp: Long = 0L
) : Comment
