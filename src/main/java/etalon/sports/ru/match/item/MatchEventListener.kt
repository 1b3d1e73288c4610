/*
 * Declares a single no-argument callback that implementers supply for event clicks.
 */
package etalon.sports.ru.match.item

interface MatchEventListener {
    fun onEventClick()
}
