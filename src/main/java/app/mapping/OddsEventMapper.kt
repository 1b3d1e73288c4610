/*
 * Maps a BettingEntity to a BettingModel, with null staying null, using StatusViewMapper for the
 * odds and DetailMapper for the bookmaker.
 */
package app.mapping

import app.mapper.BaseMapper
import q4.BettingEntity
import s4.BettingModel

class OddsEventMapper(
    private val oddsMapper: StatusViewMapper,
    private val bookmakerMapper: DetailMapper,
) : BaseMapper<BettingEntity, BettingModel>() {

    override fun map(item: BettingEntity?) = item?.toOddsEvent(oddsMapper, bookmakerMapper)
}
