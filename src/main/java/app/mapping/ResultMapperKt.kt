/*
 * Builds a LogoEntity; width and height are turned into text and then parsed with toInt, which
 * throws on non-integer values.
 */
package app.mapping

import etalon.sports.ru.fragment.BookmakerFragment
import q4.LogoEntity

fun BookmakerFragment.Logo.toResult() = createResult()

private fun BookmakerFragment.Logo.createResult() = LogoEntity(
    url = "$url",
    width = "$width".toInt(),
    height = "$height".toInt(),
)
