/*
 * Gson model pairing a year label with that year's team groups.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class StatByYearTeamEntity(
    @SerializedName("year")
    var year: String,

    @SerializedName("teams")
    var teams: ArrayList<YearTeamEntity>
)
