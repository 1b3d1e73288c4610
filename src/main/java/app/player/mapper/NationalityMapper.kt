/*
 * Turns a nullable nationality into a nationality model, converting its avatar with the injected
 * avatar mapper; null gives null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.Nationality
import etalon.sports.ru.player.model.NationalityModel

class NationalityMapper(
        private val avatarMapper: AvatarMapper
) : BaseMapper<Nationality?, NationalityModel>() {

    override fun map(entity: Nationality?): NationalityModel? =
            entity?.map(avatarMapper)
}
