/*
 * BaseMapper for tournament tags: a null TagTournamentEntity maps to null, and any other is
 * converted with the LogoMapper supplied at construction.
 */
package app.article.mapping

import app.content.model.TagTournamentEntity
import app.content.model2.TagTournamentModel
import app.mapper.BaseMapper

class LogoTeamMapper(
    private val logoMapper: LogoMapper
) : BaseMapper<TagTournamentEntity, TagTournamentModel>() {

    override fun map(value: TagTournamentEntity?): TagTournamentModel? {
        return if (value == null) null else value.toModel(logoMapper)
    }

}
