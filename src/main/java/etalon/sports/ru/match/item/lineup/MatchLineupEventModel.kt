package etalon.sports.ru.match.item.lineup

/**
 * The defaults mean no card and no goal, so both holders hide their event icons.
 */
internal data class MatchLineupEventModel(
				val yellowEvent: Boolean = false,
				val redEvent: Boolean = false,
				val yellowRedEvent: Boolean = false,
				val scoreEventCount: Int = 0 )
