package app.event.mapping

import app.match.events.EventEntity
import etalon.sports.ru.fragment.MatchEventFragment

object EventValueMapping {
  fun map(event: MatchEventFragment.Event, valueMapper: EventValueMapper): EventEntity =
    build(event, valueMapper)

  /**
   * The event type is kept as its enum name, and the payload is converted by the supplied
   * EventValueMapper.
   */
  private fun build(event: MatchEventFragment.Event, valueMapper: EventValueMapper) =
    EventEntity(
      event.id,
      event.type.name,
      event.unix_time.toLong(),
      valueMapper.map(event.value)
    )
}
