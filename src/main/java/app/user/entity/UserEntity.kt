/*
 * Gson model of a user as seen elsewhere: id, name, avatar, days registered, roles and ban state,
 * with no defaults on any field.
 */
package app.user.entity

import com.google.gson.annotations.SerializedName

data class UserEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar")
    val avatar: AvatarEntity?,
    @SerializedName("daysRegistered")
    val daysRegistered: Int,
    @SerializedName("roles")
    val roleList: List<UserRole2>,
    @SerializedName("banned")
    val banned: BanEntity?
)
