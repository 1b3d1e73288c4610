package model

import etalon.sports.ru.team.TournamentType

/** A tournament of the team tab: type and its standing table. */
data class CurrentSeasonViewModel(
    val type: TournamentType,
    val currentSeason: StandingsTable?,
)
