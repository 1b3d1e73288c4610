package mapper

import etalon.sports.ru.fragment.MatchFragments
import entity.MatchTeamEvent
import entity.TeamName

fun MatchFragments.Season.toSeason(): MatchTeamEvent = build(this)

/**
 * Unlike the preview, category gets shortName and gender gets the full name.
 */
private fun build(item: MatchFragments.Season): MatchTeamEvent = MatchTeamEvent(
    category = TeamName(category = item.tournament.shortName, gender = item.tournament.name)
)
