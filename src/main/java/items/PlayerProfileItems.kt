/*
 * Data rows for the player profile: match results, stat counters, career totals and season
 * headers. Each is a plain Kotlin data class, so rows compare by value. Two classes also carry a
 * mutable flag for their place in a list.
 */
package items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import etalon.sports.ru.player.model.MatchOutcome
import etalon.sports.ru.player.model.StatByYearTeamModel

/** The rows of the player profile tabs (summary, matches, career), built by the profile loaders. */
data class MatchItem(
    val opponentName: String?,
    val winner: MatchOutcome?,
    val homeScore: Int,
    val awayScore: Int,
    val isHome: Boolean,
    val tournamentName: String,
    val date: Long = 0
)

data class PreviousStatModel(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int, val value: Int) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and copies start with false.
     */
    var isLast: Boolean = false
}

data class CareerTotalItem(val appearances: Int, val assists: Int, val goals: Int)

data class SeasonDateModel(val season: String) {
    var isFirst: Boolean = false
}

data class SeasonTournamentItem(val tournamentName: String, val appearances: Int, val assists: Int, val goals: Int)

data class StatGoalsAssistsItem(val year: String, val goals: Int, val assists: Int) : Comparable<StatGoalsAssistsItem> {
    /**
     * Orders by year as text only; two items with the same year compare equal whatever their
     * goals.
     */
    override fun compareTo(other: StatGoalsAssistsItem): Int = year.compareTo(other.year)
}

data class StatMatchesItem(val year: String, val totalMatches: Int)

data class CareerStatsModel(val statByYearTeam: List<StatByYearTeamModel>)

data class GoalsModel(val goalsScored: Int, val assists: Int)

data class SummaryCareerItem(val total: Int)

data class SeasonStatItem(val stats: List<StatByYearTeamModel>)

data class CareerTotalsItem(val clubGoals: Int, val nationalGoals: Int)
