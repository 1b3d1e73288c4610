package model

import etalon.sports.ru.team.TopPlayerCategory

/** A shown achievement: value (TopScorer-, TopAssist-, ToughGuy- or EmptyStatisticViewModel) and category. */
data class StatisticViewModel(
    val statistic: Any?,
    val category: TopPlayerCategory,
)
