package app.model.statistics

import com.google.gson.annotations.SerializedName

/** A season's standing: its rows (the overall table). */
data class StatisticTeamStandingEntity(
    @SerializedName("total") val standings: List<StatisticStandingEntity>,
)
