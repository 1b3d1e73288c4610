package app.match.events

/**
 * Событие привязанное к min матча
 */
class TimedEntity: MatchEvent()
