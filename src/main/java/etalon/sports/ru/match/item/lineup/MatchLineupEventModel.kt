/*
 * A player's match events: three booking flags and a goal count, all defaulting to none; the
 * is-prefixed getters return the same three flags.
 */
package etalon.sports.ru.match.item.lineup

data class MatchLineupEventModel(
				val yellowEvent: Boolean = false,
				val redEvent: Boolean = false,
				val yellowRedEvent: Boolean = false,
				val scoreEventCount: Int = 0 ) {
	val isYellowEvent: Boolean get() = yellowEvent
	val isRedEvent: Boolean get() = redEvent
	val isYellowRedEvent: Boolean get() = yellowRedEvent
}
