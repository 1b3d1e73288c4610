/*
 * Defines the value types nested inside a PlayerModel: teams, matches, seasons, careers and
 * statistics. Each is Serializable because the whole PlayerModel travels as one serialized object,
 * so every nested field must serialize. A single field of a non-Serializable type makes that write
 * throw.
 */
package etalon.sports.ru.player.model

import app.player.PlayerPosition
import java.io.Serializable

/** The sub-models of [PlayerModel], one per mapper in app.player.mapper. */
data class AvatarModel(val url: String?) : Serializable

/**
 * flag returns the same AvatarModel as avatar and adds no data.
 */
data class NationalityModel(val avatar: AvatarModel) : Serializable {
    val flag get() = avatar
}

data class TeamModel(
    val id: String,
    val name: String,
    val logo: AvatarModel,
    val kit: AvatarModel,
    val type: String
) : Serializable

data class TeamLoanModel(val id: String, val name: String) : Serializable

/**
 * position is a PlayerPosition, which must also be Serializable for this model to be written.
 */
data class TeamPlayerModel(
    val id: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val avatar: AvatarModel,
    val position: PlayerPosition
) : Serializable

data class TournamentModel(val name: String?) : Serializable

data class SeasonModel(val name: String, val shortName: String, val tournament: TournamentModel?) : Serializable

data class SideModel(val team: TeamModel, val score: Int) : Serializable

/**
 * A null winner is allowed, while home, away and season are always required.
 */
data class MatchModel(
    val winner: MatchOutcome?,
    val home: SideModel,
    val away: SideModel,
    val season: SeasonModel,
    val scheduledAtStamp: Long
) : Serializable

data class StatisticMatchModel(
    val goalsScored: Int,
    val assists: Int,
    val offsides: Int,
    val shotsOnGoal: Int,
    val yellowCards: Int,
    val yellowRedCards: Int,
    val redCards: Int,
    val shotsFacedSaved: Int,
    val goalsConceded: Int,
    val foulsCommitted: Int
) : Serializable

data class LastMatchesModel(val match: MatchModel, val stat: StatisticMatchModel, val team: TeamModel) : Serializable

data class StatisticBaseModel(
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int,
    val avgGoalsConceded: Int,
    val cleanSheet: Int
) : Serializable

/**
 * team, both loans and statistic may be null. name reads team?.name, so it is null whenever team
 * is.
 */
data class PlayerCareerModel(
    val team: TeamModel?,
    val jerseyNumber: String,
    val teamLoanIn: TeamLoanModel?,
    val teamLoanOut: TeamLoanModel?,
    val statistic: StatisticBaseModel?,
    val active: Int
) : Serializable {
    /** The header's big title of a club career: the shirt number. */
    val title get() = jerseyNumber
    /** The away header's club line: the career's team. */
    val name get() = team?.name
}

data class StatisticCareerModel(
    val team: TeamModel?,
    val jerseyNumber: String,
    val teamLoanIn: TeamLoanModel?,
    val teamLoanOut: TeamLoanModel?,
    val player: TeamPlayerModel
) : Serializable

data class PlayerSeasonStatModel(
    val team: TeamModel,
    val season: SeasonModel,
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int
) : Serializable

/**
 * The properties below are read-only aliases. concededAverage and concededAvg both return
 * avgGoalsConceded.
 */
data class PlayerTotalStatModel(
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int,
    val cleanSheet: Int,
    val avgGoalsConceded: Int
) : Serializable {
    // The names the profile headers read.
    val matches get() = matchesPlayed
    val goals get() = goalsScored
    val cleanSheets get() = cleanSheet
    val concededAverage get() = avgGoalsConceded
    val concededAvg get() = avgGoalsConceded
}

data class YearTeamModel(val items: List<PlayerSeasonStatModel>) : Serializable

/**
 * Groups per-year lists: one year held as a String, then YearTeamModel entries, each holding
 * PlayerSeasonStatModel rows.
 */
data class StatByYearTeamModel(val year: String, val yearTeams: List<YearTeamModel>) : Serializable
