/*
 * Gson-bound record pairing a match with the stat and team entries read from the same JSON object.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class LastMatchesEntity(
    @SerializedName("match")
    var match: MatchEntity,
    @SerializedName("stat")
    var stat: StatisticMatchEntity,
    @SerializedName("team")
    var team: TeamEntity
)
