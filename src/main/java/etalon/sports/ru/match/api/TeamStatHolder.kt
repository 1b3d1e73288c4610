package etalon.sports.ru.match.api

import com.google.gson.annotations.SerializedName
import o6.TeamStat

/**
 * Annotated with the key stat_team, which differs from the property name.
 */
class TeamStatHolder(
    @SerializedName("stat_team")
    val statTeam: TeamStat? = null
)
