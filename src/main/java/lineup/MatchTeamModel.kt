package lineup

/** A lineup's team; type is the team's slug. */
data class MatchTeamModel(val id: String?, val name: String?, val type: String?) {
    val slug: String? get() = type
}
