/*
 * Stateless BaseMapper from BlockBodyEntity to InstagramModel, returning null for a null entity
 * and converting any other.
 */
package app.article.mapping

import app.content.model.BlockBodyEntity
import app.content.model2.InstagramModel
import app.mapper.BaseMapper

class SideMapper : BaseMapper<BlockBodyEntity, InstagramModel>() {

    override fun map(value: BlockBodyEntity?): InstagramModel? {
        return if (value == null) null else value.toModel()
    }

}
