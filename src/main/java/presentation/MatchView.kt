package presentation

import etalon.sports.ru.team.MatchOutcome
import model.ImageHolder

/** A shown match: outcome and both sides. */
data class MatchView(
    val winner: MatchOutcome,
    val home: ImageHolder?,
    val away: ImageHolder?,
)
