/*
 * Builds the profile view model field by field: achievements through StatisticViewMapper.mapList,
 * career through CareerViewMapper.mapOrNull and stats through StageViewMapper.mapOrNull.
 */
package app.mapper4

import entity.PlayerProfile
import model.PlayerProfileViewModel

internal object PlayerProfileViewMappings {

    fun map(
        playerProfile: PlayerProfile,
        achievementViewMapper: StatisticViewMapper,
        careerViewMapper: CareerViewMapper,
        statisticPlayerViewMapper: StageViewMapper,
    ): PlayerProfileViewModel {
        // The achievements list goes to mapList as it is, without the filterNotNull used when the
        // entity was built.
        return PlayerProfileViewModel(
            achievements = achievementViewMapper.mapList(playerProfile.achievements),
            career = careerViewMapper.mapOrNull(playerProfile.career),
            stats = statisticPlayerViewMapper.mapOrNull(playerProfile.stats),
        )
    }
}
