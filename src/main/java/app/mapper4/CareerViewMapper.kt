/*
 * Turns a Career entity into a CareerViewModel, giving null for null input and leaving
 * construction to CareerViewMappings.
 */
package app.mapper4

import app.mapper.BaseMapper
import entity.Career
import model.CareerViewModel

class CareerViewMapper(
    private val mapper: PlayerViewMapper,
) : BaseMapper<Career, CareerViewModel>() {
    override fun map(career: Career?): CareerViewModel? {
        if (career == null) return null
        return CareerViewMappings.map(career, mapper)
    }
}
