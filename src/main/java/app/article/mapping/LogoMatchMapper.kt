/*
 * Adapts TagTeamEntity conversion to BaseMapper: null input gives null, otherwise the injected
 * LogoMapper is handed to the extension toModel.
 */
package app.article.mapping

import app.content.model.TagTeamEntity
import app.content.model2.TagTeamModel
import app.mapper.BaseMapper

class LogoMatchMapper(
    private val logoMapper: LogoMapper
) : BaseMapper<TagTeamEntity, TagTeamModel>() {

    override fun map(value: TagTeamEntity?): TagTeamModel? {
        return if (value == null) null else value.toModel(logoMapper)
    }

}
