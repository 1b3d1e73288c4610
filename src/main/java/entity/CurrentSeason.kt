package entity

import etalon.sports.ru.team.TournamentType

/** A tournament the team plays this season, with its type. */
data class CurrentSeason(
    val type: TournamentType,
    val tournamentsStats: TournamentsStats?,
)
