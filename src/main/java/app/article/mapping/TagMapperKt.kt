package app.article.mapping

import app.content.model.TagEntity
import app.content.model.TagPlayerEntity
import app.content.model.TagTeamEntity
import app.content.model.TagTournamentEntity
import app.content.model2.EmptyElementModel
import app.content.model2.TagModel

/**
 * Метод-расширение для конвертирования [TagEntity] в [TagModel].
 *
 * @param tagPlayerMapper - [TagPlayerMapper] для конвертирования [TagPlayerEntity] в [TagPlayerModel].
 * @param tagTeamMapper - [LogoMatchMapper] для конвертирования [TagTeamEntity].
 * @param tagTournamentMapper - [LogoTeamMapper] для конвертирования [TagTournamentEntity].
 *
 * @see [TagModel]
 * @see [TagPlayerMapper]
 * @see [LogoMatchMapper]
 * @see [LogoTeamMapper]
 */
fun TagEntity.toTag(
    tagPlayerMapper: TagPlayerMapper,
    tagTeamMapper: LogoMatchMapper,
    tagTournamentMapper: LogoTeamMapper,
) = obj.let { objectVal ->
    TagModel(
        id = id,
        title = title,
        type = objectVal.type,
        tagValue = when (val originEntity = objectVal.value) {
            is TagPlayerEntity -> tagPlayerMapper.invoke(originEntity)
            is TagTeamEntity -> tagTeamMapper.invoke(originEntity)
            is TagTournamentEntity -> tagTournamentMapper.invoke(originEntity)
            else -> EmptyElementModel()
        },
    )
}
