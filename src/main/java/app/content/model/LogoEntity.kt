package app.content.model

import com.google.gson.annotations.SerializedName

/**
 * An image of a tag (player avatar, team logo or kit, tournament logo).
 */
open class LogoEntity(
    @SerializedName("main") val url: String? = null,
)

typealias TagImage = LogoEntity
typealias TagLogo = LogoEntity
