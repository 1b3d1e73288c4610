/*
 * A return from injury, a player event without own fields.
 */
package app.match.events

class InjuryReturnEvent : PlayerEventEntity()
