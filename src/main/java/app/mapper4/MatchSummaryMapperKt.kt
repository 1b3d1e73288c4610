package app.mapper4

import domain.Match
import presentation.ImageVariants

fun Match.mapMatchSummary(mapper : PlayerViewMapper2): ImageVariants = buildMatchSummary(mapper)
/**
 * The match id fills image and the date fills finishDate; home and away each use mapSingle.
 */
private fun Match.buildMatchSummary(mapper : PlayerViewMapper2): ImageVariants = ImageVariants(
    image = this.id,
    finishDate = this.date,
    homeImage = mapper.mapSingle(home),
    awayImage = mapper.mapSingle(away)
)
