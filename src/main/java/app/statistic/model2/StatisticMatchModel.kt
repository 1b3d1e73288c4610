package app.statistic.model2

/**
 * Either side may be null, so callers must handle a missing home or away.
 */
data class StatisticMatchModel(
    val id: String,
    val home: StatisticSideModel?,
    val away: StatisticSideModel?
)

/** The statistic tab's match (the callers' StatisticMatchModel2). */
typealias StatisticMatchModel2 = StatisticMatchModel
