/*
 * Builds a Team whose teamId is the tournament fragment's id; no other field is copied.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import entity.Team

internal object TeamMappings {

    fun map(tournament: TeamStatFragment.Tournament): Team {
        return Team(
            teamId = tournament.id,
        )
    }
}
