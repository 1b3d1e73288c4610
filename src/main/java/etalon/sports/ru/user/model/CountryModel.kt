package etalon.sports.ru.user.model

import java.io.Serializable

/**
 * A country of the country picker; selected marks the user's current one.
 */
data class CountryModel(
    val name: String,
    val code: String,
    val iso2: String?,
    val picture: CountryPicture?,
    var selected: Boolean = false
) : Serializable

data class CountryPicture(val url: String?) : Serializable
