/*
 * Builds a LastModel from a LastEntity, copying only pointsDiff across.
 */
package app.standing.mapper

import app.model.standings.LastEntity
import etalon.sports.ru.standing.model.LastModel

object LastMapping {

    fun map(last: LastEntity): LastModel = mapLast(last)

    private fun mapLast(last: LastEntity): LastModel = LastModel(pointsDiff = last.pointsDiff)
}
