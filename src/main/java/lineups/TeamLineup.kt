package lineups

/** The lineup screen's name for one team's lineup. */
typealias TeamLineup = lineup.MatchLineupModel
