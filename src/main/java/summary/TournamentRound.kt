package summary

data class TournamentRound(val roundNumber: Int)
