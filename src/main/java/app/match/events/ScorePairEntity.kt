/*
 * A home and away score pair, both 0 until set.
 */
package app.match.events

class ScorePairEntity : Event {
	var homeScore: Int = 0
	var awayScore: Int = 0
}
