/*
 * Exposes the ReactEntity.map extension as a BaseMapper, returning null for null input and
 * supplying the rating mapper.
 */
package app.rate.mapper

import app.reaction.ReactEntity
import app.rate.model.ReactModel
import app.mapper.BaseMapper

class RateEntityMapper(
        private val mapper: RateRatingMapper
) : BaseMapper<ReactEntity, ReactModel>() {

    override fun map(input: ReactEntity?): ReactModel? =
            input?.map(mapper)

}
