/*
 * Carries one statistic's title, home and guest counts, and the highlighted side.
 */
package etalon.sports.ru.match.item.statistic

data class MatchStatisticImportantModel(
    val title: String,
    val homeValue: Int,
    val guestValue: Int,
    val isHomeTeam: Boolean
)
