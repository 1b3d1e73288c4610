/*
 * Builds a MatchItemEntity from a fragment's match widget, converting the logo through
 * ResultMapper, turning the url and both colours into strings, and copying the bonus fields
 * unchanged.
 */
package app.mapping

import etalon.sports.ru.fragment.BookmakerFragment
import q4.MatchItemEntity

fun BookmakerFragment.MatchWidget.toMatch(
    logoMapper: ResultMapper,
) = createMatch(logoMapper)

private fun BookmakerFragment.MatchWidget.createMatch(
    logoMapper: ResultMapper,
) = MatchItemEntity(
    logo = logoMapper.mapItem(logo),
    url = url.toString(),
    bonusButton = bonusButton,
    bonusButtonText = bonusButtonText,
    bonusNoOddsText = bonusNoOddsText,
    primaryColor = primaryColor.toString(),
    secondaryColor = secondaryColor.toString(),
)
