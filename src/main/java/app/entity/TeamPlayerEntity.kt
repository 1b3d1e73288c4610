/*
 * Gson model of a player's identity, holding the full and split names, an avatar and a position
 * parsed into PlayerPosition.
 */
package app.entity

import app.player.PlayerPosition
import com.google.gson.annotations.SerializedName

/**
 * Its id is what toPlayerSummary copies as the summary key.
 */
data class TeamPlayerEntity(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("avatar")
    val avatar: AvatarSource,

    @SerializedName("position")
    val position: PlayerPosition
)
