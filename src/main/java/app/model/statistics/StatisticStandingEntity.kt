package app.model.statistics

import com.google.gson.annotations.SerializedName

/** One row of a season's standing: the team standing in it. */
data class StatisticStandingEntity(
    @SerializedName("id") val id: String,
)
