package mappers

import app.match.Match
import matches.MatchItem
import matches.MatchItemSide
import models.toBettingModel
import status.MatchStatus

/** Stored matches as the rows of the schedule and the teaser, in the order given. */
class MatchMapper {
    fun map(matches: List<Match>?): List<MatchItem> = matches.orEmpty().map { match ->
        MatchItem(
            match.id, match.status ?: MatchStatus.UNKNOWN, match.scheduledAt, match.currentMinute,
            match.home?.let { MatchItemSide(it.team, it.score, it.penaltyScore) },
            match.away?.let { MatchItemSide(it.team, it.score, it.penaltyScore) },
            match.season, match.bettingOdds.orEmpty().mapNotNull { it.toBettingModel(match.status ?: MatchStatus.UNKNOWN) },
        )
    }
}
