package app.mapper.tournament

import app.model.statistics.StatisticTeamEntity
import etalon.sports.ru.fragment.StatTeamFragment

/**
 * Entry point; an absent teamSeasons list maps the same way as an empty one.
 */
fun StatTeamFragment.mapTo(mapper: CategoryMapper): StatisticTeamEntity = toEntity(mapper)

// Null entries are dropped; a missing list maps to an empty one
private fun StatTeamFragment.toEntity(mapper: CategoryMapper): StatisticTeamEntity =
    StatisticTeamEntity(
        id,
        mapper.mapList(teamSeasons?.filterNotNull() ?: emptyList()),
    )
