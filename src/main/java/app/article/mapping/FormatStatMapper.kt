/*
 * Wraps the TextEntity extension conversion as a BaseMapper; null stays null, otherwise the stored
 * formatMapper is passed along.
 */
package app.article.mapping

import app.content.model.TextEntity
import app.content.model2.TextModel
import app.mapper.BaseMapper

class FormatStatMapper(
    private val formatMapper: ExternalLinkMapper
) : BaseMapper<TextEntity, TextModel>() {

    override fun map(value: TextEntity?): TextModel? {
        return if (value == null) null else value.toModel(formatMapper)
    }

}
