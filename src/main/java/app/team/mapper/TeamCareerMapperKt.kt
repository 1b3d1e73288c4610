/*
 * Builds a Career from a career fragment, copying the active flag and mapping the team with
 * PlayerMapper2.
 */
package app.team.mapper

import etalon.sports.ru.fragment.StatPlayerFullFragment
import lineup.Career

private fun StatPlayerFullFragment.Career.buildCareerModel(playerMapper: PlayerMapper2): Career {
    return Career(
        active = active,
        team = team.let(playerMapper::mapItem)
    )
}

fun StatPlayerFullFragment.Career.toCareerModel(playerMapper: PlayerMapper2): Career {
    return buildCareerModel(playerMapper)
}
