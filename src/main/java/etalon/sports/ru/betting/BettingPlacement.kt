/*
 * Enumerates three betting placements: TEASER, MATCHES and MATCH_PAGE.
 */
package etalon.sports.ru.betting

enum class BettingPlacement {
    TEASER, MATCHES, MATCH_PAGE
}
