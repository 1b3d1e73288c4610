/*
 * Holds a statistic row's title and counts; the side defaults to home, and isFirst and isLast
 * default to false.
 */
package etalon.sports.ru.match.item.statistic

data class MatchStatisticModel(
    val title: String,
    val homeValue: Int,
    val guestValue: Int,
    val isHomeTeam: Boolean = true,
    val isFirst: Boolean = false,
    val isLast: Boolean = false
)
