package presentation

import model.CurrentSeasonViewModel
import model.PlayerProfileViewModel

/** The team tab's statistics: tournaments, last five matches and roster. */
data class TournamentView(
    val teamId: String?,
    val currentTournaments: List<CurrentSeasonViewModel>,
    val lastFive: List<LastFiveView>,
    val roster: List<PlayerProfileViewModel>,
)
