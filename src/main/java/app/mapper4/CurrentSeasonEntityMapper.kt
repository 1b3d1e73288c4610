/*
 * Maps a fragment's current tournament into a CurrentSeason entity. Null input yields null;
 * otherwise CurrentSeasonMappings does the work, with the injected TournamentsEntityMapper
 * handling the nested season.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import entity.CurrentSeason

class CurrentSeasonEntityMapper(
    private val currentSeasonEntityDataMapper: TournamentsEntityMapper,
) : BaseMapper<TeamStatFragment.CurrentTournament, CurrentSeason>() {

    override fun map(
        currentTournament: TeamStatFragment.CurrentTournament?,
    ): CurrentSeason? {
        if (currentTournament == null) return null
        return CurrentSeasonMappings.map(currentTournament, currentSeasonEntityDataMapper)
    }
}
