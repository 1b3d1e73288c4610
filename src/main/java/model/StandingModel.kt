package model

/** A season's standing as shown: all, home and away rows (TeamStandingLineModel, a CacheModel first when cached). */
data class StandingModel(
    val idSeason: String,
    val total: MutableList<Any>,
    val home: MutableList<Any>,
    val away: MutableList<Any>,
)
