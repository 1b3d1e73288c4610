/*
 * Gson model of a player's aggregate figures, each a non-null Int read from the JSON key of the
 * same name.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class StatisticBaseEntity(
    @SerializedName("matchesPlayed")
    val matchesPlayed: Int,

    @SerializedName("goalsScored")
    val goalsScored: Int,

    @SerializedName("assists")
    val assists: Int,

    @SerializedName("avgGoalsConceded")
    val avgGoalsConceded: Int,

    @SerializedName("cleanSheet")
    val cleanSheet: Int,
)
