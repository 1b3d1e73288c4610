package lineup

/** One team's lineup: the team, its players and its formation. */
data class MatchLineupModel(
    val team: MatchTeamModel?,
    val lineupList: List<Lineup?>?,
    val formation: Formation?,
) {
    val lineups: List<Lineup?>? get() = lineupList
}
