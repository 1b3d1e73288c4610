/*
 * Wraps season stat items, which stay an empty list when the key is absent.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class YearTeamEntity(
    @SerializedName("items")
    val items: ArrayList<PlayerSeasonStatEntity> = ArrayList()
)
