/*
 * Turns one entry of the response's tour match list into a TourMatch, converting the status
 * through MatchHelper and mapping both sides through SideTeamMapper2.
 */
package mapper

import etalon.sports.ru.fragment.MatchFragments
import etalon.sports.ru.match.other.MatchHelper
import tour.TourMatch

fun MatchFragments.TourMatch.toOtherMatch(sideTeamMapper: SideTeamMapper2): TourMatch = build(this, sideTeamMapper)

/**
 * currentMinute is always null here, whatever the status is. A missing home or away side becomes
 * null because the side mapper returns null for null input.
 */
private fun build(item: MatchFragments.TourMatch, sideTeamMapper: SideTeamMapper2): TourMatch = TourMatch(
    id = item.id,
    status = MatchHelper.toMatchStatus(item.status),
    scheduledAtStamp = item.scheduledAtStamp.toLong(),
    currentMinute = null,
    home = sideTeamMapper.map(item.home?.fragments?.statTeamMatchSummaryFragment),
    away = sideTeamMapper.map(item.away?.fragments?.statTeamMatchSummaryFragment)
)
