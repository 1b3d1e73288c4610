/*
 * Null-safe adapter that forwards non-null kit fragments to KitLogoMapping.mapKit and returns null
 * otherwise.
 */
package app.standing.mapper

import app.model.standings.KitLogoEntity
import etalon.sports.ru.fragment.StatTeamStandingFragment
import app.mapper.BaseMapper

class KitMapper : BaseMapper<StatTeamStandingFragment.Kit, KitLogoEntity>() {

    override fun map(item: StatTeamStandingFragment.Kit?): KitLogoEntity? = item?.let { KitLogoMapping.mapKit(it) }
}
