/*
 * Converts a CurrentSeason entity to a CurrentSeasonViewModel, returning null for null input and
 * otherwise delegating to CurrentSeasonViewMappings with the injected TournamentsViewMapper.
 */
package app.mapper4

import app.mapper.BaseMapper
import entity.CurrentSeason
import model.CurrentSeasonViewModel

class CurrentSeasonViewMapper(
    private val mapper: TournamentsViewMapper
) : BaseMapper<CurrentSeason, CurrentSeasonViewModel>() {

    override fun map(
        currentSeason: CurrentSeason?,
    ): CurrentSeasonViewModel? {
        return if (currentSeason == null) null
        else CurrentSeasonViewMappings.map(currentSeason, mapper)
    }
}
