package summary

import models.StandingTeamModel

/** The standings of the match's season: its table rows. */
data class StatisticSeason(val id: String?, val rows: List<StandingTeamModel>)
