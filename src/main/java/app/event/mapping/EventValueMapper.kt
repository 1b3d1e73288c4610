package app.event.mapping

import app.mapper.BaseMapper
import app.match.events.Event
import etalon.sports.ru.fragment.MatchEventFragment
import mapper.TeamMapper2

/** The payload of a match event as its typed event, players through TeamMapper2. */
class EventValueMapper(private val teamMapper: TeamMapper2) : BaseMapper<MatchEventFragment.Value, Event>() {
  override fun map(model: MatchEventFragment.Value?): Event? = model?.let { EventConverter.convert(it, teamMapper) }
}
