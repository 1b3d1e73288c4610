/*
 * Gson model of a team with its id, display name, logo and kit images and a type string.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class TeamEntity(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("logo")
    val logo: AvatarSource,

    @SerializedName("kit")
    val kit: AvatarSource,

    @SerializedName("type")
    val type: String
)
