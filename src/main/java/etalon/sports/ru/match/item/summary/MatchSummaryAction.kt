/*
 * Lists the three actions a summary action row can pass to its listener.
 */
package etalon.sports.ru.match.item.summary

enum class MatchSummaryAction {
    SEE_FULL_STATS,
    SEE_FULL_TABLE,
    SEE_ALL_MATCHES,
}
