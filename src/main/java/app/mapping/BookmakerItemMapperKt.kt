/*
 * Builds a BookmakerItemEntity from the bookmaker fragment's id and passes its match widget to the
 * supplied MatchItemMapper to fill the match field.
 */
package app.mapping

import etalon.sports.ru.BettingListQuery
import q4.BookmakerItemEntity

fun BettingListQuery.Bookmaker.toBookmakerItem(
    bookmakerMapper: MatchItemMapper,
) = createBookmakerItem(bookmakerMapper)

private fun BettingListQuery.Bookmaker.createBookmakerItem(
    bookmakerMapper: MatchItemMapper,
) = BookmakerItemEntity(
    id = fragments.bookmakerFragment.id,
    match = bookmakerMapper.mapItem(fragments.bookmakerFragment.matchWidget),
)
