/*
 * BaseMapper for linked images that returns null for null input and otherwise converts with the
 * TeamMapper it was built with.
 */
package app.article.mapping

import app.content.model.LinkedImageEntity
import app.content.model2.LinkedImageModel
import app.mapper.BaseMapper

class PictureMapper(
    private val imageMapper: TeamMapper
) : BaseMapper<LinkedImageEntity, LinkedImageModel>() {

    override fun map(value: LinkedImageEntity?): LinkedImageModel? {
        return if (value == null) null else value.toModel(imageMapper)
    }

}
