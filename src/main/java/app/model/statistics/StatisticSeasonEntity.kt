package app.model.statistics

import com.google.gson.annotations.SerializedName

/**
 * Payload keys come from the SerializedName strings, not from the property names.
 */
data class StatisticSeasonEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("tournament") val tournament: TournamentEntity,
    @SerializedName("teamStanding") val teamStanding: StatisticTeamStandingEntity
)
