/*
 * Gson-bound all-time totals, each a read-only Int; even avgGoalsConceded is an Int, so it holds
 * whole numbers only.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class PlayerTotalStatEntity(
    @SerializedName("matchesPlayed")
    val matchesPlayed: Int,
    @SerializedName("goalsScored")
    val goalsScored: Int,
    @SerializedName("assists")
    val assists: Int,
    @SerializedName("cleanSheet")
    val cleanSheet: Int,
    @SerializedName("avgGoalsConceded")
    val avgGoalsConceded: Int
) {
}
