/*
 * Gson model linking a player to a team stint, with jersey number and optional loan-in and
 * loan-out teams.
 */
package app.entity

import com.google.gson.annotations.SerializedName

/**
 * Team and both loan sides are nullable, so JSON may omit them.
 */
data class StatisticCareerEntity(
    @SerializedName("team")
    val team: TeamEntity?,

    @SerializedName("jerseyNumber")
    val jerseyNumber: String,

    @SerializedName("teamLoanIn")
    val teamLoanIn: TeamLoanEntity?,

    @SerializedName("teamLoanOut")
    val teamLoanOut: TeamLoanEntity?,

    @SerializedName("player")
    val player: TeamPlayerEntity
)
