/*
 * Maps a season to a MatchTeamEvent that holds its tournament. The tournament's short name becomes
 * the TeamName id and its name becomes the name.
 */
package mapper

import etalon.sports.ru.fragment.MatchFragments
import summary.MatchTeamEvent
import summary.TeamName

fun MatchFragments.Season.toSeason(): MatchTeamEvent = build(this)

private fun build(item: MatchFragments.Season): MatchTeamEvent = MatchTeamEvent(
    tournament = TeamName(id = item.tournament.shortName, name = item.tournament.name)
)
