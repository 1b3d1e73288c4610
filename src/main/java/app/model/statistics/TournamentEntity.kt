package app.model.statistics

import com.google.gson.annotations.SerializedName

/** The tournament of a team's season (cached with the team's seasons). */
data class TournamentEntity(
    @SerializedName("id") val id: String,
)
