package lineup

/** A formation: its scheme code ("4-4-2") and its lines of players from goal forward. */
data class Formation(val code: String?, val positionLineList: List<LineupGroup?>?) {
    val scheme: String? get() = code
    val groups: List<LineupGroup?>? get() = positionLineList
}
