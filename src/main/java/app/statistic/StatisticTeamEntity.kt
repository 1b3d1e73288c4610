package app.statistic

import com.google.gson.annotations.SerializedName
import o6.PlayerPhoto

/**
 * Unlike the side's fields, logo and kit are declared non-null.
 */
data class StatisticTeamEntity(
    @SerializedName("id") val id: String,
    @SerializedName("logo") val logo: PlayerPhoto,
    @SerializedName("kit") val kit: PlayerPhoto,
)
