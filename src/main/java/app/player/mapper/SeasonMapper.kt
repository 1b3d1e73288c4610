/*
 * Turns a nullable SeasonEntity into a SeasonModel through toSeasonModel and passes the injected
 * TournamentMapper along for the tournament; null gives null.
 */
package app.player.mapper

import app.entity.SeasonEntity
import etalon.sports.ru.player.model.SeasonModel
import app.mapper.BaseMapper

class SeasonMapper(
    private val tournamentMapper: TournamentMapper
) : BaseMapper<SeasonEntity, SeasonModel>() {

    override fun map(entity: SeasonEntity?): SeasonModel? {
        return entity?.toSeasonModel(tournamentMapper)
    }
}
