package entity

import domain.StageDomain

/** A roster entry: achievements, career and season stats. */
data class PlayerProfile(
    val achievements: List<Statistic>,
    val career: Career?,
    val stats: StageDomain?,
)
