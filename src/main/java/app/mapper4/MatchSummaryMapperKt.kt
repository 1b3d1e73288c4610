/*
 * Builds ImageVariants: matchId becomes image, name becomes finishDate, and logo and kit pass
 * through mapSingle for the home and away images.
 */
package app.mapper4

import entity.Match
import presentation.ImageVariants

fun Match.mapMatchSummary(mapper : PlayerViewMapper2): ImageVariants = buildMatchSummary(mapper)
private fun Match.buildMatchSummary(mapper : PlayerViewMapper2): ImageVariants = ImageVariants(
    image = this.matchId,
    finishDate = this.name,
    homeImage = mapper.mapSingle(logo),
    awayImage = mapper.mapSingle(kit)
)
