package app.match.events

/**
 * Marker of every match event payload (EventEntity.value).
 */
interface Event
