/*
 * Holds an optional TeamStat that Gson fills from the stat_team key.
 */
package etalon.sports.ru.match.api

import com.google.gson.annotations.SerializedName


class TeamStatHolder(
    @SerializedName("stat_team")
    val statTeam: TeamStat? = null
)
