/*
 * Creates a LastEntity from a LastFive fragment entry, carrying over only pointsDiff; ResultMapper
 * wraps it for list mapping.
 */
package app.standing.mapper

import app.model.standings.LastEntity
import etalon.sports.ru.fragment.StatTeamStandingFragment

object ResultMapping {

    fun map(last: StatTeamStandingFragment.LastFive): LastEntity = mapLast(last)

    private fun mapLast(last: StatTeamStandingFragment.LastFive): LastEntity =
        LastEntity(pointsDiff = last.pointsDiff)
}
