package presentation

/** One of the last five matches as shown. */
data class LastFiveView(
    val match: MatchView?,
)
