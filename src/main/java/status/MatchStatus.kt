package status

/**
 * Match state as the match screens, lists and the match database know it. The DAO stores the
 * constant name.
 */
enum class MatchStatus {
    RESULT, NOT_STARTED, CANCELLED, LIVE, NEXT, UNKNOWN, POSTPONED
}
