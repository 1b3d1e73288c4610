/*
 * Carries the counts and optional team infos that HeadToHeadTotalViewHolder draws.
 */
package etalon.sports.ru.match.item.summary

import summary.TeamInfo

data class HeadToHeadTotalStatModel(
    val matches: Int,
    val winsHome: Int,
    val draws: Int,
    val winsAway: Int,
    val teamHome: TeamInfo?,
    val teamAway: TeamInfo?
)
