/*
 * Maps a query bookmaker to a BookmakerItemEntity; null stays null, and its match widget goes
 * through MatchItemMapper.
 */
package app.mapping

import etalon.sports.ru.BettingListQuery
import app.mapper.BaseMapper
import q4.BookmakerItemEntity

class BookmakerItemMapper(
    private val bookmakerMapper: MatchItemMapper,
) : BaseMapper<BettingListQuery.Bookmaker, BookmakerItemEntity>() {

    override fun map(item: BettingListQuery.Bookmaker?) = item?.toBookmakerItem(bookmakerMapper)
}
