/*
 * Gson-bound player profile: identity and names, avatar and picture sources, position, birth date,
 * nationality, and season, total, recent-match, career and per-year-team statistics lists.
 */
package app.entity

import app.player.PlayerPosition
import com.google.gson.annotations.SerializedName

data class PlayerEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("avatar")
    val avatar: AvatarSource,
    @SerializedName("position")
    val position: PlayerPosition,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String,
    @SerializedName("picture")
    val picture: AvatarSource,
    @SerializedName("nationality")
    val nationality: List<Nationality>?,
    @SerializedName("stat")
    val stat: ArrayList<PlayerSeasonStatEntity>,
    @SerializedName("totalStat")
    val totalStat: PlayerTotalStatEntity,
    @SerializedName("lastMatches")
    val lastMatches: ArrayList<LastMatchesEntity>,
    @SerializedName("careers")
    val careers: ArrayList<PlayerCareerEntity>,
    @SerializedName("statByYearTeam")
    val statByYearTeam: ArrayList<StatByYearTeamEntity>,
)
