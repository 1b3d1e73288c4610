/*
 * Builds a CareerViewModel whose player is the entity's player passed through
 * PlayerViewMapper.mapOrNull.
 */
package app.mapper4

import entity.Career
import model.CareerViewModel

internal object CareerViewMappings {

    fun map(
        career: Career,
        playerViewMapper: PlayerViewMapper,
    ): CareerViewModel {
        return CareerViewModel(
            player = playerViewMapper.mapOrNull(career.player),
        )
    }
}
