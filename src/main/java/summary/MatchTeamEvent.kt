package summary

/** The season of a match, read for its tournament. */
data class MatchTeamEvent(val tournament: TeamName = TeamName(null, null)) {
    /** The tournament under the name the summary's teasers and info block read. */
    val info: TeamName get() = tournament
}
