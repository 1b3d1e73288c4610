/*
 * Carries both teams' logo sources, possession values and the highlighted-side flag.
 */
package etalon.sports.ru.match.item.statistic

data class MatchStatisticPossessionModel(
    val logoHome: String,
    val logoGuest: String,
    val possessionHome: Int,
    val possessionGuest: Int,
    val isHomeTeam: Boolean
)
