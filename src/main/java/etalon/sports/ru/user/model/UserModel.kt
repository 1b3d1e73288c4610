package etalon.sports.ru.user.model

/**
 * Another user as shown beside a comment, message or post.
 */
data class UserModel(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val banIconRes: Int,
    val roleIconRes: Int,
    val daysRegistered: Int,
    val roles: List<UserRole>,
    val banned: UserBan?
)
