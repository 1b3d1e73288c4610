/*
 * Maps a fragment's match widget to a MatchItemEntity; null stays null, and ResultMapper converts
 * the logo.
 */
package app.mapping

import etalon.sports.ru.fragment.BookmakerFragment
import app.mapper.BaseMapper
import q4.MatchItemEntity

class MatchItemMapper(
    private val logoMapper: ResultMapper,
) : BaseMapper<BookmakerFragment.MatchWidget, MatchItemEntity>() {

    override fun map(item: BookmakerFragment.MatchWidget?) = item?.toMatch(logoMapper)
}
