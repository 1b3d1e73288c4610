package etalon.sports.ru.match.model

/** A tournament season as the schedule's chips know it: its id and the name the chip shows. */
data class LightTournamentSeasonModel(val id: String, val name: String)
