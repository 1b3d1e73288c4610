/*
 * Converts a TournamentEntity into a TournamentModel, returning null for null input; the block
 * body behaves like the one-line overrides elsewhere.
 */
package app.mapper.tournament

import app.model.statistics.TournamentEntity
import app.statistic.model.TournamentModel
import app.mapper.BaseMapper

class TournamentEntityMapper : BaseMapper<TournamentEntity, TournamentModel>() {
    override fun map(input: TournamentEntity?): TournamentModel? {
        return input?.mapTo()
    }
}
