/*
 * Per-team match statistics counters read by Gson. Every parameter defaults to 0, so Kotlin also
 * creates a no-argument constructor, and any key missing from the JSON leaves that count at 0.
 */
package app.statistic

import com.google.gson.annotations.SerializedName

data class StatisticTeamMatchEntity(
    @SerializedName("offsides") val offsides: Int = 0,
    @SerializedName("shotsOnTarget") val shotsOnTarget: Int = 0,
    @SerializedName("shotsOffTarget") val shotsOffTarget: Int = 0,
    @SerializedName("cornerKicks") val cornerKicks: Int = 0,
    @SerializedName("fouls") val fouls: Int = 0,
    @SerializedName("yellowCards") val yellowCards: Int = 0,
    @SerializedName("redCards") val redCards: Int = 0,
    @SerializedName("penaltiesMissed") val penaltiesMissed: Int = 0,
    @SerializedName("ballPossession") val ballPossession: Int = 0,
)
