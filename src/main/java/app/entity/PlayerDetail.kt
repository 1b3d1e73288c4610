package app.entity

import com.google.gson.annotations.SerializedName

/** One roster entry of `stat_team`: the player's career at the club and his statistics. */
data class PlayerDetail(
    @SerializedName("career")
    val career: StatisticCareerEntity,
    @SerializedName("stat")
    val stats: StatisticBaseEntity
)
