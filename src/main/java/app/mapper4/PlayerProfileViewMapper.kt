/*
 * Turns a PlayerProfile entity into a PlayerProfileViewModel. A null profile gives null; otherwise
 * the three injected view mappers, for achievements, career and stats, go to
 * PlayerProfileViewMappings.
 */
package app.mapper4

import app.mapper.BaseMapper
import entity.PlayerProfile
import model.PlayerProfileViewModel

class PlayerProfileViewMapper(
    private val achievementMapper: StatisticViewMapper,
    private val careerMapper: CareerViewMapper,
    private val statisticPlayerMapper: StageViewMapper,
) : BaseMapper<PlayerProfile, PlayerProfileViewModel>() {

    override fun map(playerProfile: PlayerProfile?): PlayerProfileViewModel? {
        if (playerProfile == null) return null
        // Named arguments pair each constructor field with the matching PlayerProfileViewMappings
        // parameter.
        return PlayerProfileViewMappings.map(
            playerProfile = playerProfile,
            achievementViewMapper = achievementMapper,
            careerViewMapper = careerMapper,
            statisticPlayerViewMapper = statisticPlayerMapper,
        )
    }
}
