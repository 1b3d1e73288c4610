/*
 * Builds a Career entity whose player is the fragment's player passed through the injected
 * PlayerEntityMapper's mapOrNull.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import entity.Career

internal object CareerMappings {

    fun map(
        career: TeamStatFragment.Career,
        playerMapper: PlayerEntityMapper,
    ): Career {
        return Career(
            player = playerMapper.mapOrNull(career.player),
        )
    }
}
