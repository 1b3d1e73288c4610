/*
 * Assembles a BettingModel by sending the entity's odds through StatusViewMapper.mapValue and its
 * bookmaker through DetailMapper.mapItem, and DetailMapper in turn converts the logo.
 */
package app.mapping

import q4.BettingEntity
import s4.BettingModel

fun BettingEntity.toOddsEvent(
    oddsMapper: StatusViewMapper,
    bookmakerMapper: DetailMapper,
) = createOddsEvent(oddsMapper, bookmakerMapper)

private fun BettingEntity.createOddsEvent(
    oddsMapper: StatusViewMapper,
    bookmakerMapper: DetailMapper,
) = BettingModel(
    odds = oddsMapper.mapValue(odds),
    bookmaker = bookmakerMapper.mapItem(bookmaker),
)
