/*
 * Gson-bound side of a match: a team and its integer score.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class SideEntity(
    @SerializedName("team")
    var team: TeamEntity,
    @SerializedName("score")
    var score: Int
)
