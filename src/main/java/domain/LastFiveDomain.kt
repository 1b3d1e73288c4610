package domain

/** One of the team's last five matches. */
data class LastFiveDomain(
    val match: MatchDomain?,
)
