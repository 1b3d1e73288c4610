/*
 * A BaseMapper adapter from a tournament season match fragment to a Tournament via
 * TournamentMapper. Both the season mapper and the per-tournament match mapper use it.
 */
package app.mapper

import app.mapper.BaseMapper
import app.match.Tournament
import etalon.sports.ru.fragment.TournamentSeasonMatchFragment

class TournamentDataMapper : BaseMapper<TournamentSeasonMatchFragment, Tournament>() {
    override fun map(input: TournamentSeasonMatchFragment?): Tournament? {
        return input?.let { TournamentMapper.map(it) }
    }
}
