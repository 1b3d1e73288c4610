package app.status

/**
 * Where a batch of schedule rows lies against the first live or next match: before it (PAST),
 * from it on (FUTURE), or not known yet (UNKNOWN, the state of an empty batch).
 */
enum class ScrollDirection {
    UNKNOWN, PAST, FUTURE
}
