/*
 * Stateless BaseMapper from ImageEntity to SizedImageModel; null gives null, and PictureConverter
 * uses it for nested images.
 */
package app.article.mapping

import app.content.model.ImageEntity
import app.content.model2.SizedImageModel
import app.mapper.BaseMapper

class TeamMapper : BaseMapper<ImageEntity, SizedImageModel>() {

    override fun map(value: ImageEntity?): SizedImageModel? {
        return if (value == null) null else value.toModel()
    }

}
