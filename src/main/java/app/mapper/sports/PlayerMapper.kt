/*
 * Null-safe mapper from a match event fragment to EventEntity; null gives null, otherwise
 * PlayerMappers converts it with the injected TeamMapper2.
 */
package app.mapper.sports

import app.match.events.EventEntity
import app.mapper.BaseMapper
import etalon.sports.ru.fragment.OtherMatchTourMatchesFragment
import mapper.TeamMapper2

class PlayerMapper(private val playerMapper: TeamMapper2) :
    BaseMapper<OtherMatchTourMatchesFragment.Event, EventEntity>() {

    override fun map(x: OtherMatchTourMatchesFragment.Event?): EventEntity? {
        return x?.let { PlayerMappers.map(it, playerMapper) }
    }
}
