package matchheader

import status.MatchStatus

/** The match screen's header: both team names and the title; the status picks the opening tab. */
data class MatchHeader(
    val id: String,
    val status: MatchStatus,
    val home: MatchHeaderTeam,
    val away: MatchHeaderTeam,
    val title: MatchHeaderTitle,
)

data class MatchHeaderTeam(val team: MatchHeaderTeamName)

data class MatchHeaderTeamName(val name: String)

data class MatchHeaderTitle(val text: String)
