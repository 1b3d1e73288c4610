/*
 * Converts a TagTeamEntity into a TagTeamModel, running both its logo and kit through the same
 * LogoMapper and copying the id unchanged.
 */
package app.article.mapping

import app.content.model.TagTeamEntity
import app.content.model2.TagTeamModel

fun TagTeamEntity.toModel(logoMapper: LogoMapper): TagTeamModel {
    return build(this, logoMapper)
}

private fun build(entity: TagTeamEntity, logoMapper: LogoMapper) : TagTeamModel {
    val logo = logoMapper.mapItem(entity.logo)
    val kit = logoMapper.mapItem(entity.kit)
    return TagTeamModel(
        id = entity.id,
        logo = logo,
        kit = kit
    )
}
