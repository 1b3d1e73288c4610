/*
 * Builds a StatisticSideEntity from a match-stat parent fragment. It hands the nested team and
 * stat child fragments to the two injected mappers, passing null when any link in the safe-call
 * chain is missing.
 */
package app.mapper

import app.statistic.StatisticSideEntity
import etalon.sports.ru.fragment.StatTeamMatchStatParentFragment

fun StatTeamMatchStatParentFragment.map(teamMapper: StatisticTeamMapper, teamStatMapper: StatisticTeamStatMapper) = mapPair(teamMapper, teamStatMapper)

private fun StatTeamMatchStatParentFragment.mapPair(teamMapper: StatisticTeamMapper, teamStatMapper: StatisticTeamStatMapper) =
    StatisticSideEntity(teamStatMapper.map(team?.fragments?.statTeamChildFragment), teamMapper.map(stat?.fragments?.statTeamMatchStatFragment))
