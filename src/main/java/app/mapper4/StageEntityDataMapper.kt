/*
 * Wraps mapStage as a BaseMapper over stat fragments, returning null for null input.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import domain.StageDomain

class StageEntityDataMapper : BaseMapper<TeamStatFragment.Stat, StageDomain>() {
    override fun map(stat: TeamStatFragment.Stat?): StageDomain? = stat?.mapStage()
}
