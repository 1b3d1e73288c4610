/*
 * Gson model of one player's per-match counters, each nullable so any key missing from the JSON
 * stays null.
 */
package app.entity

import com.google.gson.annotations.SerializedName

/**
 * shotsOnTarget is read from the JSON key shotsOnGoal, so the Kotlin name and wire name differ and
 * parsing follows the annotation.
 */
data class StatisticMatchEntity(
    @SerializedName("goalsScored")
    var goalsScored: Int?,

    @SerializedName("assists")
    var assists: Int?,

    @SerializedName("offsides")
    var offsides: Int?,

    @SerializedName("shotsOnGoal")
    var shotsOnTarget: Int?,

    @SerializedName("yellowCards")
    var yellowCards: Int?,

    @SerializedName("yellowRedCards")
    var yellowRedCards: Int?,

    @SerializedName("redCards")
    var redCards: Int?,

    @SerializedName("shotsFacedSaved")
    var shotsFacedSaved: Int?,

    @SerializedName("goalsConceded")
    var goalsConceded: Int?,

    @SerializedName("foulsCommitted")
    var foulsCommitted: Int?
)
