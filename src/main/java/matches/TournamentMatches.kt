package matches

/** The world football day: each top tournament with its matches of the day. */
data class TournamentMatches(val tournamentMatchList: List<TourRequest>)

/** A tournament of the day (its header row) and its matches. */
data class TourRequest(val header: etalon.sports.ru.match.model.TournamentModel, val matches: MutableList<MatchItem>) {
    val matchList get() = matches
}
