/*
 * Turns a match event value fragment into an Event through toPlayerStats, with TeamMapper2 mapping
 * the players involved.
 */
package app.team.mapper

import app.match.events.Event
import etalon.sports.ru.fragment.MatchLineupMatchFragment
import app.mapper.BaseMapper
import mapper.TeamMapper2

class PlayerStatsMapper(
    private val playerMapper: TeamMapper2
) : BaseMapper<MatchLineupMatchFragment.Value, Event>() {

    override fun map(input: MatchLineupMatchFragment.Value?): Event? = input?.toPlayerStats(playerMapper)
}
