/*
 * Maps a BookmakerItemEntity to a BettingMatchModel; null stays null, and ResultViewMapper
 * converts the logo.
 */
package app.mapping

import app.mapper.BaseMapper
import q4.BookmakerItemEntity
import s4.BettingMatchModel

class DetailMapper(
    private val logoMapper: ResultViewMapper,
) : BaseMapper<BookmakerItemEntity, BettingMatchModel>() {

    override fun map(item: BookmakerItemEntity?) = item?.toDetail(logoMapper)
}
