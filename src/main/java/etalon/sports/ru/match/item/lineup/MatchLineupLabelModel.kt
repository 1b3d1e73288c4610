/*
 * Data for one lineup label row; a label is not a substitution unless the flag is set.
 */
package etalon.sports.ru.match.item.lineup

internal data class MatchLineupLabelModel(
    val label: String,
    val isSubstitution: Boolean = false
)
