package entity

import etalon.sports.ru.team.TopPlayerCategory

/** A player achievement: its value (TopScorer, TopAssist, ToughGuy or EmptyStatistic) and category. */
data class Statistic(
    val statistic: Any?,
    val category: TopPlayerCategory,
)
