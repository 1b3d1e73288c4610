/*
 * Holds the shootout kicks of both teams in one mutable list; the holder groups them by team.
 */
package etalon.sports.ru.match.item.summary

import app.match.events.PenaltyShootoutEntity

data class MatchSummaryLivePenaltyShootoutModel(
    val penaltyShootoutList: MutableList<PenaltyShootoutEntity> = mutableListOf()
)
