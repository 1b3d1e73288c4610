package app.article.mapping

import app.content.model.TagEntity
import app.content.model2.TagModel
import app.mapper.BaseMapper

/**
 * Маппер [TagEntity] в [TagModel].
 * Конвертирует функцией-расширением.
 *
 * @param tagPlayerMapper - [TagPlayerMapper] для конвертирования [TagPlayerEntity] в [TagPlayerModel].
 * @param tagTeamMapper - [LogoMatchMapper] для конвертирования [TagTeamEntity].
 * @param tagTournamentMapper - [LogoTeamMapper] для конвертирования [TagTournamentEntity].
 *
 * @see [BaseMapper]
 * @see [TagPlayerMapper]
 * @see [LogoMatchMapper]
 * @see [LogoTeamMapper]
 */
class TagMapper(
    private val tagPlayerMapper: TagPlayerMapper,
    private val tagTeamMapper: LogoMatchMapper,
    private val tagTournamentMapper: LogoTeamMapper,
) : BaseMapper<TagEntity, TagModel>() {
    /**
     * Конвертирует [TagEntity] в [TagModel].
     *
     * @return - [TagModel] или null, если [data] = null.
     */
    override fun map(data: TagEntity?): TagModel? {
        // Null input yields null; the tag's object is dispatched by type to the player, team or
        // tournament mapper, and anything else becomes EmptyElementModel.
        return data?.toTag(tagPlayerMapper, tagTeamMapper, tagTournamentMapper)
    }
}
