/*
 * Converts a TagTournamentEntity into a TagTournamentModel, keeping its id and passing its logo
 * through the given LogoMapper's mapItem.
 */
package app.article.mapping

import app.content.model.TagTournamentEntity
import app.content.model2.TagTournamentModel

fun TagTournamentEntity.toModel(logoMapper: LogoMapper): TagTournamentModel {
    return build(this, logoMapper)
}

private fun build(entity: TagTournamentEntity, logoMapper: LogoMapper) : TagTournamentModel {
    val logo = logoMapper.mapItem(entity.logo)
    return TagTournamentModel(
        id = entity.id,
        logo = logo
    )
}
