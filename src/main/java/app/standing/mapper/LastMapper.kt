/*
 * Null-safe adapter turning LastEntity into LastModel through LastMapping; null input gives null.
 */
package app.standing.mapper

import app.model.standings.LastEntity
import etalon.sports.ru.standing.model.LastModel
import app.mapper.BaseMapper

class LastMapper : BaseMapper<LastEntity, LastModel>() {

    override fun map(item: LastEntity?): LastModel? = item?.let { LastMapping.map(it) }
}
