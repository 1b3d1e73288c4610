/*
 * A BaseMapper adapter over LogoEntityMapper. A null logo maps to null, and a present logo maps to
 * a PlayerPhoto taken from its main value.
 */
package app.mapper

import app.mapper.BaseMapper
import app.match.PlayerPhoto
import etalon.sports.ru.fragment.StatTeamChildFragment

class LogoMapper : BaseMapper<StatTeamChildFragment.Logo, PlayerPhoto>() {
    override fun map(input: StatTeamChildFragment.Logo?): PlayerPhoto? =
        input?.let(LogoEntityMapper::map)
}
