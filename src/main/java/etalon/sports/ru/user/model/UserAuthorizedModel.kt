/*
 * Holds the signed-in user's profile; the getters after the constructor only return constructor
 * values under second names, so each pair always agrees, also after a data-class copy.
 */
package etalon.sports.ru.user.model

/**
 * The signed-in user's profile.
 */
data class UserAuthorizedModel(
    val id: String,
    val name: String,
    val nickname: String?,
    val realname: String?,
    val email: String?,
    val avatarUrl: String?,
    val banIconRes: Int,
    val roleIconRes: Int,
    val daysRegistered: Int,
    val commentsCount: Int,
    val likesGivenCount: Int,
    val likesReceivedCount: Int,
    val roles: List<UserRole>,
    val banned: UserBan?,
    val rating: UserRatingModel?,
    val bio: String?,
    val location: CountryModel?,
    val createTime: String?
) {
    // The names the profile header and ban block read (UserProfileBinder, UserAuthorizedFragment).
    val country: CountryModel? get() = location
    val avatar: String? get() = avatarUrl
    val ban: UserBan? get() = banned
    /**
     * The raw createTime string, returned without parsing or formatting.
     */
    val registeredAt: String? get() = createTime
}
