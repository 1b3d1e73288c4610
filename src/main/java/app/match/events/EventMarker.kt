/*
 * An Event implementation with no fields or members of its own.
 */
package app.match.events

class EventMarker : Event
