package app.statistic.model

/** One row of a season's standing: the team's id. */
data class StatisticStandingModel(val id: String)
