/*
 * The world football day's tournaments, each with its matches.
 */
package app.match

data class TopTournamentMatches(val tournamentList: List<TournamentMatches>)
