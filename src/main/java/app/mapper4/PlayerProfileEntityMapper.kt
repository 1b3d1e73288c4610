/*
 * Converts a roster fragment into a PlayerProfile by passing three sub-mappers, for achievements,
 * career and stats, to PlayerProfileMappings; a null roster returns null.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import entity.PlayerProfile

/**
 * The constructor field names differ from the PlayerProfileMappings parameter names, and the named
 * arguments in map pair them up.
 */
class PlayerProfileEntityMapper(
    private val achievementEntityDataMapper: StatisticEntityMapper,
    private val careerEntityDataMapper: CareerEntityMapper,
    private val statisticPlayerEntityDataMapper: StageEntityDataMapper,
) : BaseMapper<TeamStatFragment.Roster, PlayerProfile>() {

    override fun map(roster: TeamStatFragment.Roster?): PlayerProfile? {
        if (roster == null) return null
        return PlayerProfileMappings.map(
            roster = roster,
            achievementMapper = achievementEntityDataMapper,
            careerMapper = careerEntityDataMapper,
            statisticPlayerMapper = statisticPlayerEntityDataMapper,
        )
    }
}
