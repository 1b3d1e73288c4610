/*
 * Maps a fragment logo to a LogoEntity, returning null when given null.
 */
package app.mapping

import etalon.sports.ru.fragment.BookmakerFragment
import app.mapper.BaseMapper
import q4.LogoEntity

class ResultMapper : BaseMapper<BookmakerFragment.Logo, LogoEntity>() {

    override fun map(item: BookmakerFragment.Logo?) = item?.toResult()
}
