package lineup

/** A player of a lineup with his shirt number; isSubstitution is true for the bench. */
data class Lineup(val number: Int?, val player: LineupPlayer?, val isSubstitution: Boolean) {
    val name: String? get() = player?.name
}
