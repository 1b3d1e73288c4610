/*
 * Converts a Statistic entity into a StatisticViewModel by dispatching on the runtime type of its
 * payload to the matching view mapper, and passes the category through unchanged.
 */
package app.mapper4

import app.mapper.BaseMapper
import entity.Statistic
import entity.ToughGuy
import entity.TopAssist
import entity.TopScorer
import model.EmptyStatisticViewModel
import model.StatisticViewModel

class StatisticViewMapper(
    private val statisticTopAssistsMapper: TopAssistViewMapper,
    private val statisticTopScorerMapper: TopScorerViewMapper,
    private val statisticToughGuyMapper: ToughGuyViewMapper,
) : BaseMapper<Statistic, StatisticViewModel>() {

    override fun map(statistic: Statistic?): StatisticViewModel? {
        if (statistic == null) return null
        // A null payload returns null for the whole statistic rather than an empty view model.
        val statValue = statistic.statistic ?: return null
        // Any payload that is not a TopAssist, TopScorer or ToughGuy becomes
        // EmptyStatisticViewModel.
        val obj = when (statValue) {
            is TopAssist -> statisticTopAssistsMapper.mapNonNull(statValue)
            is TopScorer -> statisticTopScorerMapper.mapNonNull(statValue)
            is ToughGuy -> statisticToughGuyMapper.mapNonNull(statValue)
            else -> EmptyStatisticViewModel()
        }
        return StatisticViewModel(statistic = obj, category = statistic.category)
    }

}
