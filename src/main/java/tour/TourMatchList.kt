package tour

import summary.TournamentRound

/** A round of a tournament and its matches. */
data class TourMatchList(val round: TournamentRound?, val matches: List<TourMatch>?)
