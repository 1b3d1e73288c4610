package app.mapper.user

import app.user.entity.UserEntity
import etalon.sports.ru.user.model.UserModel
import app.mapper.BaseMapper

/**
 * Map from an [UserEntity] instance to an [UserModel] instance
 */
class UserModelDataMapper : BaseMapper<UserEntity?, UserModel?>() {

    override fun mapNonNull(input: UserEntity?): UserModel? {
        // A null entity gives a null model.
        return input?.toUserModel()
    }
}
