/*
 * Wraps the main string of a standing fragment's kit or logo in a KitLogoEntity, so kits and logos
 * both come out as the same entity type.
 */
package app.standing.mapper

import app.model.standings.KitLogoEntity
import etalon.sports.ru.fragment.StatTeamStandingFragment

internal object KitLogoMapping {

    fun mapKit(kit: StatTeamStandingFragment.Kit): KitLogoEntity = mapKitContent(kit.main)

    fun mapLogo(logo: StatTeamStandingFragment.Logo): KitLogoEntity = mapLogoContent(logo.main)

    private fun mapKitContent(content: String): KitLogoEntity = KitLogoEntity(main = content)

    private fun mapLogoContent(content: String): KitLogoEntity = KitLogoEntity(main = content)
}
