/*
 * Pairs a string id with the MatchEntityUpdate that carries its betting odds.
 */
package etalon.sports.ru.match.db

data class BettingOddsEntityUpdate(
    val id: String,
    val statisticMatch: MatchEntityUpdate
)
