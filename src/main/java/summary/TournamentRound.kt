/*
 * A round by number; number is an alias getter of roundNumber.
 */
package summary

data class TournamentRound(val roundNumber: Int) {
    val number: Int get() = roundNumber
}
