/*
 * Turns an achievement fragment into a Statistic that pairs a badge-specific payload with a
 * TopPlayerCategory. The badge type chooses which sub-mapper reads the value, and missing or
 * unrecognised data becomes EmptyStatistic.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import etalon.sports.ru.team.TopPlayerCategory
import etalon.sports.ru.type.PlayerBadgeType
import app.mapper.BaseMapper
import entity.EmptyStatistic
import entity.Statistic

class StatisticEntityMapper(
    private val statisticTopAssistsMapper: ManagerEntityDataMapper,
    private val statisticTopScorerMapper: TopScorerEntityMapper,
    private val statisticToughGuyMapper: ToughGuyEntityMapper,
) : BaseMapper<TeamStatFragment.Achievement, Statistic>() {

    /**
     * This method never returns null. For a null achievement the type is null, so the when falls
     * to else and the category lookup throws, which gives Statistic(EmptyStatistic(), UNKNOWN).
     */
    override fun map(achievement: TeamStatFragment.Achievement?): Statistic {
        val value = achievement?.value
        val statValue = achievement?.type
        val obj = when (statValue) {
            // A branch needs both the badge type and the matching value cast; a TOP_SCORER badge
            // whose asStatTopScorer is null still yields EmptyStatistic.
            PlayerBadgeType.TOP_SCORER -> value?.asStatTopScorer?.let { statisticTopScorerMapper.mapNonNull(it) }
                ?: EmptyStatistic()

            PlayerBadgeType.TOP_ASSIST -> value?.asStatTopAssist?.let { statisticTopAssistsMapper.mapNonNull(it) }
                ?: EmptyStatistic()

            PlayerBadgeType.TOUGH_GUY -> value?.asStatToughGuy?.let { statisticToughGuyMapper.mapNonNull(it) }
                ?: EmptyStatistic()

            else -> EmptyStatistic()
        }
        // Badge types without a matching category fall back to UNKNOWN.
        val id = try {
            // The lookup uses the badge's constant name, so TOP_SCORER keeps its category only if
            // TopPlayerCategory has a constant with exactly that name.
            TopPlayerCategory.valueOf(statValue?.name ?: "")
        } catch (e: Throwable) {
            TopPlayerCategory.UNKNOWN
        }
        return Statistic(statistic = obj, category = id)
    }

}
