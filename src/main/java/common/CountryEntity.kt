/*
 * Holds a country record for Gson, and each property is read from the JSON key named in its
 * SerializedName annotation.
 */
package common

import com.google.gson.annotations.SerializedName

data class CountryEntity(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("iso2") val iso2: String,
    @SerializedName("picture") val picture: CountryPicture,
)
