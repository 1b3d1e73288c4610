/*
 * BaseMapper adapter that returns null for a null entity and otherwise calls toUserAuthorizedModel
 * with the injected CountryModelDataMapper.
 */
package app.mapper.user

import app.user.entity.UserAuthorizedEntity
import etalon.sports.ru.user.model.UserAuthorizedModel
import app.mapper.BaseMapper

class UserAuthorizedModelMapper(
    private val mapperCountryModelDataMapper: CountryModelDataMapper
) : BaseMapper<UserAuthorizedEntity?, UserAuthorizedModel?>() {
    override fun mapNonNull(input: UserAuthorizedEntity?): UserAuthorizedModel? {
        return input?.let { it.toUserAuthorizedModel(mapperCountryModelDataMapper) }
    }
}
