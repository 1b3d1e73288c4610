/*
 * Adapts EventValueMapping to BaseMapper: a null input yields null, and any other event is built
 * with the injected EventValueMapper.
 */
package app.event.mapping

import app.match.events.EventEntity
import etalon.sports.ru.fragment.MatchEventFragment
import app.mapper.BaseMapper

class SportEventMapper(
  private val eventValueMapper: EventValueMapper
) : BaseMapper<MatchEventFragment.Event, EventEntity>() {
  override fun map(input: MatchEventFragment.Event?): EventEntity? {
    if (input == null)return null
    return EventValueMapping.map(input, eventValueMapper)
  }
}
