/*
 * A tournament season: id, name and its tournament.
 */
package app.match

data class TournamentSeason(val id: String?, val name: String?, val tournament: Tournament?)
