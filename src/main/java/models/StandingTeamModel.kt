/*
 * A standings row: position, points, goals for and against, matches played, plus the team's id,
 * name and two logos.
 */
package models

import app.match.PlayerPhoto

/** One row of a standings table. */
data class StandingTeamModel(
    val position: Int,
    val team: StandingTeam,
    val points: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val played: Int,
)

data class StandingTeam(val id: String?, val name: String?, val logo: PlayerPhoto, val newLogo: PlayerPhoto)
