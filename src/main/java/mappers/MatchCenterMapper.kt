package mappers

import app.match.TopTournamentMatches
import etalon.sports.ru.match.model.TournamentModel
import matches.TourRequest
import matches.TournamentMatches

/** The world football day: each tournament's matches as rows, sorted by their start. */
class MatchCenterMapper(private val matchMapper: MatchMapper) {
    fun map(day: TopTournamentMatches): TournamentMatches = TournamentMatches(
        day.tournamentList.map { TourRequest(TournamentModel(it.tournament?.name, it.tournament?.countryFlag), matchMapper.map(it.matches).sortedBy { match -> match.scheduledAt }.toMutableList()) }
    )
}
