/*
 * Converts a Match entity to ImageVariants by calling match.mapMatchSummary with
 * PlayerViewMapper2; null input gives null.
 */
package app.mapper4

import app.mapper.BaseMapper
import entity.Match
import presentation.ImageVariants

class MatchViewMapper(
    private val mapper: PlayerViewMapper2
) : BaseMapper<Match, ImageVariants>() {
    override fun map(match: Match?): ImageVariants? {
        if (match == null) return null
        return match.mapMatchSummary(mapper)
    }
}
