package app.mapper.tournament

import app.model.statistics.StatisticTeamSeasonEntity
import etalon.sports.ru.fragment.StatTeamFragment

/**
 * Example: seasons [a, null, b] reach StageMapper as [a, b]; a null seasons list reaches it as [].
 */
fun StatTeamFragment.TeamSeason.mapTo(mapper: StageMapper): StatisticTeamSeasonEntity = toEntity(mapper)

// Null entries are dropped; a missing list maps to an empty one
private fun StatTeamFragment.TeamSeason.toEntity(mapper: StageMapper): StatisticTeamSeasonEntity =
    StatisticTeamSeasonEntity(
        name,
        mapper.mapList(seasons?.filterNotNull() ?: emptyList()),
    )
