/*
 * A shot off target, built on MatchEvent, not PlayerEventEntity.
 */
package app.match.events

class ShotOffTargetEvent : MatchEvent()
