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
    private var userReaction: UserReaction = UserReaction.NONE,
    private var hidden: Boolean = false,
    override val objectType: ObjectType = ObjectType.UNKNOWN,
    override val newsId: String = "",
    override val user: UserModel = CommentDefaults.getDefaultUser(),
    override val timestamp: Long = 0L
) : Comment {

    /**
     * Устанавливает текущий статус реакции на комментарий.
     */
    override fun setUserReaction(userReaction: UserReaction) {
        // The reaction and hidden flag are private, so outside code can write them here but never
        // read them.
        this.userReaction = userReaction
    }

    /**
     * Устанавливает признак скрытия комментария.
     */
    override fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }
}
