/*
 * Holds the values shown in the match info row; referee may be null.
 */
package etalon.sports.ru.match.item.summary

internal data class MatchSummaryInfoModel(
    val tournamentName: String,
    val venue: String,
    val referee: String?
)
