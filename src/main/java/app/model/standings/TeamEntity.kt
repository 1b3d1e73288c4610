/*
 * Gson model of the team in a standings row: id, name, logo, kit and recent results. The recent
 * results are read from the JSON key lastFive into lastFiveList.
 */
package app.model.standings

import com.google.gson.annotations.SerializedName

data class TeamEntity (
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: KitLogoEntity,
    @SerializedName("kit") val kit: KitLogoEntity,
    @SerializedName("lastFive") val lastFiveList: List<LastEntity>,
)
