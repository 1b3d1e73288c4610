/*
 * Builds a LogoModel from a KitLogoEntity by copying its main field; TeamMapping applies it to
 * kits as well.
 */
package app.standing.mapper

import app.model.standings.KitLogoEntity
import etalon.sports.ru.standing.model.LogoModel

internal object LogoModelMapping {

    fun map(logo: KitLogoEntity): LogoModel = mapLogo(logo)

    private fun mapLogo(logo: KitLogoEntity): LogoModel =
        LogoModel(main = logo.main)
}
