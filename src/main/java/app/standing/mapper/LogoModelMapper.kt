/*
 * Null-safe adapter converting a KitLogoEntity into a LogoModel through LogoModelMapping; null
 * stays null.
 */
package app.standing.mapper

import app.model.standings.KitLogoEntity
import etalon.sports.ru.standing.model.LogoModel
import app.mapper.BaseMapper

class LogoModelMapper : BaseMapper<KitLogoEntity, LogoModel>() {

    override fun map(item: KitLogoEntity?): LogoModel? = item?.let { LogoModelMapping.map(it) }
}
