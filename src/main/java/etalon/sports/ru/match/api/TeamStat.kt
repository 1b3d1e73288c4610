package etalon.sports.ru.match.api

import app.match.Match
import com.google.gson.annotations.SerializedName

/** The club's current tournaments and home tournament, as the feed teaser's raw GraphQL query answers them. */
data class TeamStat(
    @SerializedName("currentTournaments") val currentTournaments: List<TournamentSeason>?,
    @SerializedName("homeTournament") val homeTournament: TournamentSeason? = null
)

data class TournamentSeason(@SerializedName("currentSeason") val currentSeason: CurrentSeason?)

data class CurrentSeason(@SerializedName("matches") val matches: List<Match>?, @SerializedName("id") val id: String? = null)
