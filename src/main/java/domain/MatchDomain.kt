package domain

import etalon.sports.ru.type.MatchResult
import entity.MatchList

/** A match: winner and both sides. */
data class MatchDomain(
    val winner: MatchResult?,
    val home: MatchList?,
    val away: MatchList?,
)
