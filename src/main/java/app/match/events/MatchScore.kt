package app.match.events

/**
 * Payload of an event type that has no class of its own: only its match time is read.
 */
class MatchScore : MatchEvent()
