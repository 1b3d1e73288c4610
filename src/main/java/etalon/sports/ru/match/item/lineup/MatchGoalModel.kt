/*
 * Goal row marker whose isHome flag picks the side and the padding.
 */
package etalon.sports.ru.match.item.lineup

internal data class MatchGoalModel(val isHome: Boolean)
