/*
 * Converts a TeamStatFragment.Career into a Career entity, returning null for null input and
 * otherwise delegating to CareerMappings.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import entity.Career

class CareerEntityMapper(
    private val mapper: PlayerEntityMapper,
) : BaseMapper<TeamStatFragment.Career, Career>() {
    override fun map(career: TeamStatFragment.Career?): Career? {
        if (career == null) return null
        return CareerMappings.map(career, mapper)
    }
}
