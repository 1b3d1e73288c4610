/*
 * Null-safe adapter that forwards non-null logo fragments to KitLogoMapping.mapLogo and returns
 * null for null input.
 */
package app.standing.mapper

import app.model.standings.KitLogoEntity
import etalon.sports.ru.fragment.StatTeamStandingFragment
import app.mapper.BaseMapper

class LogoMapper : BaseMapper<StatTeamStandingFragment.Logo, KitLogoEntity>() {

    override fun map(item: StatTeamStandingFragment.Logo?): KitLogoEntity? = item?.let { KitLogoMapping.mapLogo(it) }
}
