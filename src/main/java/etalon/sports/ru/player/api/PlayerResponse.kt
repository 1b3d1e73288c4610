/*
 * Gson fills these types from the data of two queries. Every property is nullable, so a key
 * missing from the JSON leaves the property null instead of failing.
 */
package etalon.sports.ru.player.api

import app.entity.PlayerEntity
import app.entity.PlayerDetail
import com.google.gson.annotations.SerializedName

/** `data` of PlayerQueries.queryPlayer. */
data class PlayerResponse(
    @SerializedName("player")
    val player: PlayerEntity?
)

/** `data` of PlayerQueries.queryTeam: `stat_team { roster [...] }`. */
data class StatisticResponse(
    @SerializedName("stat_team")
    val roster: Roster?
) {
    data class Roster(
        @SerializedName("roster")
        val players: List<PlayerDetail>?
    )
}
