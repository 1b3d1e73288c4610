/*
 * Builds a LastFiveView whose single match comes from the match view mapper's mapSingle.
 */
package app.mapper4

import domain.LastFiveDomain
import presentation.LastFiveView

fun LastFiveDomain.mapLastFive(mapper: MatchViewMapper2): LastFiveView {
    return buildLastFive(mapper)
}

private fun LastFiveDomain.buildLastFive(mapper: MatchViewMapper2):LastFiveView = LastFiveView(
    match = mapper.mapSingle(match)
)
