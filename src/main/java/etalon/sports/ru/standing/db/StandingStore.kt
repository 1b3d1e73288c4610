package etalon.sports.ru.standing.db

import app.model.standings.TeamStandingEntity

/**
 * Standings are stored per season id, and getStanding's return type is non-null.
 */
interface StandingStore {
    fun getStanding(idSeason: String): TeamStandingEntity
    fun saveStanding(standing: TeamStandingEntity)
}
