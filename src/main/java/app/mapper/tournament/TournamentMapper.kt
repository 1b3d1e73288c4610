/*
 * Converts a StatSeasonFragment.Tournament into a TournamentEntity, returning null for null input;
 * this class holds no state and needs no other mapper.
 */
package app.mapper.tournament

import app.model.statistics.TournamentEntity
import etalon.sports.ru.fragment.StatSeasonFragment
import app.mapper.BaseMapper

class TournamentMapper : BaseMapper<StatSeasonFragment.Tournament, TournamentEntity>() {
    override fun map(input: StatSeasonFragment.Tournament?): TournamentEntity? {
        return input?.mapTo()
    }
}
