/*
 * A player event with no members beyond PlayerEventEntity's own.
 */
package app.match.events

class PenaltyEventEntity : PlayerEventEntity()
