package app.match.events

/** A socket event that carries the match minute (matchTime): the schedule's name for MatchEvent. */
typealias MatchTimeEntity = MatchEvent
