/*
 * Turns a nullable tournament source into a tournament model; null input yields null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.TournamentSource
import etalon.sports.ru.player.model.TournamentModel

class TournamentMapper : BaseMapper<TournamentSource?, TournamentModel>() {

    override fun map(entity: TournamentSource?): TournamentModel? =
        entity?.map()
}
