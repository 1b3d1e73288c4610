package app.event.mapping

import app.match.events.EventEntity
import app.match.events.PlayerEventEntity
import etalon.sports.ru.fragment.MatchEventFragment

object EventValueMapping {
  fun map(event: MatchEventFragment.Event, valueMapper: EventValueMapper): EventEntity =
    build(event, valueMapper)

  /**
   * The event type is kept as its enum name, and the payload is converted by the supplied
   * EventValueMapper; a player event's payload also gets the event's id.
   */
  private fun build(event: MatchEventFragment.Event, valueMapper: EventValueMapper) =
    EventEntity(
      event.id,
      event.type.name,
      event.unix_time.toLong(),
      valueMapper.map(event.value).also { (it as? PlayerEventEntity)?.id = event.id }
    )
}
