package app.entity

import com.google.gson.annotations.SerializedName

/** A player's nationality: the server sends its flag as `picture`. */
data class Nationality(
    @SerializedName("picture")
    val avatar: AvatarSource?
)
