package model

import presentation.StageView

/** A top player of the team tab: achievements, career and season stats. */
data class PlayerProfileViewModel(
    val achievements: List<StatisticViewModel>,
    val career: CareerViewModel?,
    val stats: StageView?,
)
