/*
 * Builds the view model by copying the season type unchanged and turning the entity's
 * tournamentsStats into its currentSeason field through TournamentsViewMapper.mapOrNull.
 */
package app.mapper4

import entity.CurrentSeason
import model.CurrentSeasonViewModel

internal object CurrentSeasonViewMappings {

    fun map(
        currentSeason: CurrentSeason,
        tournamentsViewMapper: TournamentsViewMapper,
    ): CurrentSeasonViewModel {
        return CurrentSeasonViewModel(
            type = currentSeason.type,
            currentSeason = tournamentsViewMapper.mapOrNull(currentSeason.tournamentsStats),
        )
    }
}
