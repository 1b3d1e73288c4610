/*
 * Exposes the extension as a BaseMapper turning ReactObjectEntity into RatingModel, returning null
 * when given null.
 */
package app.rate.mapper

import app.rate.model.RatingModel
import app.reaction.ReactObjectEntity
import app.mapper.BaseMapper

class RateRatingMapper  : BaseMapper<ReactObjectEntity, RatingModel>() {

    override fun map(input: ReactObjectEntity?): RatingModel? =
            input?.map()

}
