/*
 * Gson model of a user's location, wrapping an optional country entity.
 */
package app.user.entity

import common.CountryEntity
import com.google.gson.annotations.SerializedName

data class UserLocationEntity(
    @SerializedName("country")
    val country: CountryEntity? = null
)
