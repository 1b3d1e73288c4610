/*
 * Builds a StatisticMatchModel2 by copying id and mapping home and away through the team mapper,
 * each independently.
 */
package app.statistic.mapper

import app.statistic.StatisticMatchEntity
import app.statistic.model2.StatisticMatchModel2

fun StatisticMatchEntity.mapStatisticSeason(mapper: StatisticTeamMapper): StatisticMatchModel2 {
    return StatisticMatchModel2(
        id = id,
        home = mapper.map(home),
        away = mapper.map(away)
    )
}
