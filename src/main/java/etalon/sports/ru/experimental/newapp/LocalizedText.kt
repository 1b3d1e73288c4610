package etalon.sports.ru.experimental.newapp

import com.google.gson.annotations.SerializedName

/** A text of the update screen in one language (remote config JSON). */
data class LocalizedText(
    @SerializedName("localization") val localization: String,
    @SerializedName("value") val value: String,
)
