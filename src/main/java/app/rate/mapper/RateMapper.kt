/*
 * Exposes the ReactFragment extension as a BaseMapper producing ReactEntity. Null input yields
 * null; otherwise the injected object and user mappers build the nested parts.
 */
package app.rate.mapper

import app.mapper.user.UserEntityDataMapper
import app.reaction.ReactEntity
import etalon.sports.ru.fragment.ReactFragment
import app.mapper.BaseMapper

class RateMapper(
        private val rateObjectMapper: RateObjectMapper,
        private val userMapper: UserEntityDataMapper
) : BaseMapper<ReactFragment, ReactEntity>() {

    override fun map(input: ReactFragment?): ReactEntity? =
            input?.map(rateObjectMapper, userMapper)

}
