/*
 * Wraps the LinkEntity-to-LinkContent extension conversion as a BaseMapper; a null entity maps to
 * null, otherwise the stored formatMapper is passed in.
 */
package app.article.mapping

import app.content.model.LinkEntity
import app.content.model2.LinkContent
import app.mapper.BaseMapper

class FormatStatisticMapper(
    private val formatMapper: ExternalLinkMapper
) : BaseMapper<LinkEntity, LinkContent>() {

    override fun map(value: LinkEntity?): LinkContent? {
        return if (value == null) null else value.toModel(formatMapper)
    }

}
