/*
 * Wraps KitEntityMapper in the BaseMapper contract. It returns null for a null kit and otherwise a
 * PlayerPhoto built from the kit's main value.
 */
package app.mapper

import app.mapper.BaseMapper
import app.match.PlayerPhoto
import etalon.sports.ru.fragment.StatTeamChildFragment

class KitMapper : BaseMapper<StatTeamChildFragment.Kit, PlayerPhoto>() {
    override fun map(input: StatTeamChildFragment.Kit?): PlayerPhoto? {
        return input?.let(KitEntityMapper::map)
    }
}
