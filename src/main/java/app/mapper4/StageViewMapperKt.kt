/*
 * Builds a StageView carrying the domain stage's matchesPlayed unchanged.
 */
package app.mapper4

import domain.StageDomain
import presentation.StageView

fun StageDomain.mapStageView(): StageView {
    return buildStageView()
}

private fun StageDomain.buildStageView(): StageView = StageView(
    matchesPlayed = matchesPlayed
)
