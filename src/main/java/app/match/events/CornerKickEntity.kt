/*
 * A corner kick event with PlayerEventEntity's fields and nothing more.
 */
package app.match.events

class CornerKickEntity : PlayerEventEntity()
