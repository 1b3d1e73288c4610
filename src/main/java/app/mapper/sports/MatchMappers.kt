/*
 * Builds a TourMatch from a tour-match fragment: the status is parsed, each side becomes an
 * EventTeamModel, and the match events are mapped through the player mapper.
 */
package app.mapper.sports

import etalon.sports.ru.fragment.OtherMatchTourMatchesFragment
import etalon.sports.ru.match.other.MatchHelper
import mapper.TeamSummaryMapper
import summary.EventTeamModel
import tour.TourMatch

internal object MatchMappers {
    internal fun map(
        x: OtherMatchTourMatchesFragment,
        playerMapper: PlayerMapper,
        teamMapper: TeamSummaryMapper
    ): TourMatch {
        return MatchMappers.mapMatch(x, playerMapper, teamMapper)
    }


    private fun mapMatch(
        x: OtherMatchTourMatchesFragment,
        playerMapper: PlayerMapper,
        teamMapper: TeamSummaryMapper
    ): TourMatch {

        val id = x.id
        val status = MatchHelper.parseStatus(x.status)
        val scheduledAtStamp = x.scheduledAtStamp
        val currentMinute = x.currentMinute
        // Home side; a missing home block gives score 0 and penalty score 0, and the team mapper
        // then receives null.
        val homeAway =
            EventTeamModel(
                score = x.home?.score ?: 0,
                penaltyScore = x.home?.penaltyScore ?: 0,
                team = teamMapper.mapStatTeam(x.home?.team?.fragments?.statTeamChildFragment)
            )

        // Null entries are dropped and a missing list becomes empty, so the player mapper always
        // gets a non-null list.
        val events = x.events?.filterNotNull()
        val eventList =
            playerMapper.mapList(events ?: emptyList())

        // Away side, built with the same defaults as the home side.
        val homeAwayScore =
            EventTeamModel(
                score = x.away?.score ?: 0,
                penaltyScore = x.away?.penaltyScore ?: 0,
                team = teamMapper.mapStatTeam(x.away?.team?.fragments?.statTeamChildFragment)
            )
        // The unnamed arguments must stay in the constructor's order: the stamp is third, and home
        // then away follow currentMinute.
        return TourMatch(
            id = id,
            status = status,
            scheduledAtStamp.toLong(),
            currentMinute = currentMinute,
            homeAway,
            homeAwayScore,
            event = eventList
        )
    }
}
