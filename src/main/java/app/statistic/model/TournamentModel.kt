package app.statistic.model

/** The tournament of a season in the season spinner. */
data class TournamentModel(val id: String)
