package app.article.mapping

import app.content.model.TagPlayerEntity
import app.content.model2.TagPlayerModel

/**
 * Метод-расширение для конвертирования [TagPlayerEntity] в [TagPlayerModel].
 *
 * @param logoMapper - [LogoMapper] для конвертирования [TagPlayerEntity.avatar].
 *
 * @see [TagPlayerModel]
 * @see [LogoMapper]
 */
fun TagPlayerEntity.toTagPlayer(
logoMapper: LogoMapper,
) = TagPlayerModel(
    id = id,
    avatar = logoMapper.mapItem(avatar),
    name = name,
    lastName = lastName,
)
