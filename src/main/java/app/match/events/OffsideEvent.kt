/*
 * An offside event with PlayerEventEntity's fields and nothing more.
 */
package app.match.events

class OffsideEvent : PlayerEventEntity()
