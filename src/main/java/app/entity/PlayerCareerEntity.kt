/*
 * Gson-bound career entry; team, loans and statistics may be null, while the jersey number is a
 * string.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class PlayerCareerEntity(
    @SerializedName("team")
    var team: TeamEntity?,
    @SerializedName("jerseyNumber")
    var jerseyNumber: String,
    @SerializedName("teamLoanIn")
    var teamLoanIn: TeamLoanEntity?,
    @SerializedName("teamLoanOut")
    var teamLoanOut: TeamLoanEntity?,
    @SerializedName("stat")
    var statistic: StatisticBaseEntity?,
    @SerializedName("active")
    var active: Int
)
