package app.model.standings

import com.google.gson.annotations.SerializedName

/** A team's logo or kit picture in a standing (cached with the standing). */
data class KitLogoEntity(
    @SerializedName("main") val main: String,
)
