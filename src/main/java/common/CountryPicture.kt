package common

import com.google.gson.annotations.SerializedName

/**
 * A country's flag picture as the server sends it (CountryEntity.picture).
 */
data class CountryPicture(
    @SerializedName("url") val url: String
)
