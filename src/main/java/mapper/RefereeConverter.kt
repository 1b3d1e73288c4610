/*
 * Copies a referee's name and type into a MatchLineup entry, with no other conversion.
 */
package mapper

import etalon.sports.ru.fragment.MatchFragments
import summary.MatchLineup

fun MatchFragments.Referee.toReferee(): MatchLineup = build(this)

private fun build(item: MatchFragments.Referee): MatchLineup = MatchLineup(
    name = item.name,
    type = item.type
)
