/*
 * Assembles a PlayerProfile from a roster, mapping career and stat through mapOrNull and
 * achievements through mapList.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import entity.PlayerProfile

internal object PlayerProfileMappings {

    fun map(
        roster: TeamStatFragment.Roster,
        achievementMapper: StatisticEntityMapper,
        careerMapper: CareerEntityMapper,
        statisticPlayerMapper: StageEntityDataMapper,
    ): PlayerProfile {
        // filterNotNull drops null achievement entries before mapList runs, so the achievement
        // mapper never receives null.
        return PlayerProfile(
            achievements = achievementMapper.mapList(roster.achievements.filterNotNull()),
            career = careerMapper.mapOrNull(roster.career),
            stats = statisticPlayerMapper.mapOrNull(roster.stat),
        )
    }
}
