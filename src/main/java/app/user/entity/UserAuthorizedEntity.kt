/*
 * Gson model of the signed-in user's profile. It carries identity, contact, avatar, activity
 * counters, roles, ban state, rating, bio, location and creation time, with nested entities for
 * the structured parts.
 */
package app.user.entity

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson fills missing keys with JVM defaults rather than
 * these Kotlin ones. The listed defaults (0 and null) happen to match, so changing them would only
 * affect Kotlin callers.
 */
data class UserAuthorizedEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("realname")
    val realname: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("avatar")
    val avatar: AvatarEntity?,
    @SerializedName("daysRegistered")
    val daysRegistered: Int = 0,
    @SerializedName("commentsCount")
    val commentsCount: Int = 0,
    @SerializedName("likesReceivedCount")
    val likesReceivedCount: Int = 0,
    @SerializedName("likesGivenCount")
    val likesGivenCount: Int = 0,
    @SerializedName("roles")
    val roleList: List<UserRole2>,
    @SerializedName("banned")
    val banned: BanEntity?,
    @SerializedName("rating")
    val rating: UserRatingEntity? = null,
    @SerializedName("bio")
    val bio: String? = null,
    @SerializedName("location")
    val location: UserLocationEntity? = null,
    @SerializedName("createTime")
    val createTime: String? = null
)
