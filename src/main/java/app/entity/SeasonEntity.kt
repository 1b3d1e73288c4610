/*
 * Gson-bound season with full and short names and a tournament source that may be null.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class SeasonEntity(
    @SerializedName("name")
    var name: String,
    @SerializedName("shortName")
    var shortName: String,
    @SerializedName("tournament")
    var tournament: TournamentSource?
)
