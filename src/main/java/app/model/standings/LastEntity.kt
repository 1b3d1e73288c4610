/*
 * Gson model of one entry in a team's lastFive list, holding a points difference that defaults to
 * 0.
 */
package app.model.standings

import com.google.gson.annotations.SerializedName

data class LastEntity (
    @SerializedName("pointsDiff") val pointsDiff: Int = 0,
)
