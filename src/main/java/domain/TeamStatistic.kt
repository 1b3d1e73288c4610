package domain

import entity.CurrentSeason
import entity.PlayerProfile

/** Team statistics: current tournaments, last five matches and roster. */
data class TeamStatistic(
    val teamId: String?,
    val currentTournaments: List<CurrentSeason>,
    val lastFive: List<LastFiveDomain>,
    val roster: List<PlayerProfile>,
)
