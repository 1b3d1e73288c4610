package app.entity

import com.google.gson.annotations.SerializedName

/** An image reference as the server sends it: `{ "main": url }`. */
data class AvatarSource(
    @SerializedName("main")
    val url: String?
)
