/*
 * Sorts betting ads into bet-and-watch, odds, or unknown.
 */
package etalon.sports.ru.ads

enum class BettingAdKind {
    BET_AND_WATCH,
    BETTING_ODDS,
    UNKNOWN
}
