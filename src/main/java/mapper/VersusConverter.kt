package mapper

import etalon.sports.ru.fragment.MatchFragments
import entity.MatchScore
import entity.MatchScoreSet

fun MatchFragments.TotalStat.toVersus(): MatchScoreSet = build(this)

/**
 * A missing stat block or missing count becomes 0, so no counter is null.
 */
private fun build(item: MatchFragments.TotalStat): MatchScoreSet = MatchScoreSet(
    stat = MatchScore(
        matchesReceived = item.stat?.matches ?: 0,
        winsReceived = item.stat?.win ?: 0,
        drawsReceived = item.stat?.draw ?: 0,
        lossReceived = item.stat?.loss ?: 0
    )
)
