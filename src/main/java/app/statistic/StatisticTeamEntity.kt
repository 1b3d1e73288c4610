package app.statistic

import com.google.gson.annotations.SerializedName
import app.match.PlayerPhoto

/**
 * Logo and kit may be missing, as the match database and the mappers give them.
 */
data class StatisticTeamEntity(
    @SerializedName("id") val id: String,
    @SerializedName("logo") val logo: PlayerPhoto?,
    @SerializedName("kit") val kit: PlayerPhoto?,
)
