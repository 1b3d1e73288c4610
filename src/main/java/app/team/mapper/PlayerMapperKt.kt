/*
 * Builds a Lineup entry from a lineup fragment.
 */
package app.team.mapper

import etalon.sports.ru.fragment.LineupObjectFragment
import lineup.Lineup

private fun LineupObjectFragment.buildPlayerModel(teamMapper: TeamMapper): Lineup {
    // A jersey number that is not an integer, such as "10a", becomes null. A missing player passes
    // null to mapItem.
    return Lineup(
        jersey_number.toIntOrNull(),
        player?.fragments?.statPlayerFullFragment.let(teamMapper::mapItem),
        lineupStarting
    )
}

fun LineupObjectFragment.toPlayerModel(teamMapper: TeamMapper): Lineup {
    return buildPlayerModel(teamMapper)
}
