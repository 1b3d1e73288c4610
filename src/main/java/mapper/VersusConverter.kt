/*
 * Turns head-to-head totals into a MatchScoreSet, moving win, draw and loss into the plural
 * fields.
 */
package mapper

import etalon.sports.ru.fragment.MatchFragments
import summary.MatchScore
import summary.MatchScoreSet

fun MatchFragments.TotalStat.toVersus(): MatchScoreSet = build(this)

/**
 * A missing stat block or field counts as 0, so absent totals read as zero matches and zero
 * results.
 */
private fun build(item: MatchFragments.TotalStat): MatchScoreSet = MatchScoreSet(
    totalStat = MatchScore(
        matches = item.stat?.matches ?: 0,
        wins = item.stat?.win ?: 0,
        draws = item.stat?.draw ?: 0,
        losses = item.stat?.loss ?: 0
    )
)
