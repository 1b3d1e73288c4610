/*
 * Builds an EventEntity from a match event, keeping the type's name, the time as a Long and the
 * value as mapped by PlayerStatsMapper.
 */
package app.team.mapper

import app.match.events.EventEntity
import etalon.sports.ru.fragment.MatchLineupMatchFragment

private fun MatchLineupMatchFragment.Event.buildEventModel(eventValueMapper: PlayerStatsMapper): EventEntity {
    return EventEntity(
        id,
        type.name,
        unix_time.toLong(),
        value.let(eventValueMapper::mapItem)
    )
}

fun MatchLineupMatchFragment.Event.toEventModel(eventValueMapper: PlayerStatsMapper): EventEntity {
    return buildEventModel(eventValueMapper)
}
