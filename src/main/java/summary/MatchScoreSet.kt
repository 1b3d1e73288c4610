/*
 * Wraps the head-to-head MatchScore totals; totalStat may be null.
 */
package summary

data class MatchScoreSet(val totalStat: MatchScore?)
