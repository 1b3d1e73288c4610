/*
 * Divider row data; false by default, meaning white with top padding only.
 */
package etalon.sports.ru.match.item.lineup

data class MatchFormationDividerModel(val isSubstitution: Boolean = false)
