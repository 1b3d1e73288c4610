package etalon.sports.ru.standing.db

import app.model.standings.TeamStandingEntity

/**
 * Standings are stored per season id; getStanding gives null for a season with no stored row.
 */
interface StandingStore {
    fun getStanding(idSeason: String): TeamStandingEntity?
    fun saveStanding(standing: TeamStandingEntity)
}
