/*
 * Builds a StageDomain by copying only matchesPlayed from the stat fragment.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import domain.StageDomain

fun TeamStatFragment.Stat.mapStage(): StageDomain {
    return buildStage()
}

private fun TeamStatFragment.Stat.buildStage(): StageDomain =
    StageDomain(matchesPlayed = matchesPlayed)
