/*
 * Exposes the object extension as a BaseMapper for a reaction fragment's nested object, giving
 * null for null input.
 */
package app.rate.mapper

import app.reaction.ReactObjectEntity
import etalon.sports.ru.fragment.ReactFragment
import app.mapper.BaseMapper

class RateObjectMapper : BaseMapper<ReactFragment.Object_, ReactObjectEntity>() {

    override fun map(input: ReactFragment.Object_?): ReactObjectEntity? =
            input?.map()

}
