/*
 * Exposes the LogoEntity conversion as a BaseMapper, returning null for a null entity; it holds no
 * state.
 */
package app.article.mapping

import app.content.model.LogoEntity
import app.content.model2.ImageModel
import app.mapper.BaseMapper

class LogoMapper() : BaseMapper<LogoEntity, ImageModel>() {

    override fun map(value: LogoEntity?): ImageModel? {
        return if (value == null) null else value.toModel()
    }

}
