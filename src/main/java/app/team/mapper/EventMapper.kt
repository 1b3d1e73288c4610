/*
 * Converts a lineup fragment's event into an EventEntity through toEventModel, using
 * PlayerStatsMapper for the event's value; null input gives null.
 */
package app.team.mapper

import app.match.events.EventEntity
import etalon.sports.ru.fragment.MatchLineupMatchFragment
import app.mapper.BaseMapper

class EventMapper(
    private val eventValueMapper: PlayerStatsMapper
) : BaseMapper<MatchLineupMatchFragment.Event, EventEntity>() {

    override fun map(input: MatchLineupMatchFragment.Event?): EventEntity? = input?.toEventModel(eventValueMapper)
}
