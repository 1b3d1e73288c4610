/*
 * Stateless BaseMapper that turns an UnknownBodyEntity into its model, or returns null when the
 * entity is null.
 */
package app.article.mapping

import app.content.model.UnknownBodyEntity
import app.content.model2.UnknownBodyModel
import app.mapper.BaseMapper

class ShortItemMapper() : BaseMapper<UnknownBodyEntity, UnknownBodyModel>() {

    override fun map(value: UnknownBodyEntity?): UnknownBodyModel? {
        return if (value == null) null else value.toModel()
    }

}
